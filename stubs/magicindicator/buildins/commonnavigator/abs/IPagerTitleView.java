// Replaces MagicIndicator's IPagerTitleView: a tab title told when it is selected and how far a scroll enters/leaves it.
package magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** leavePercent goes 0 to 1 as the selection moves away from this title. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** enterPercent goes 0 to 1 as the selection moves onto this title. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
