// Replaces MagicIndicator's IMeasurablePagerTitleView: a title that reports where its text is drawn.
package magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
