// Replaces MagicIndicator's IPagerIndicator: the mark under the selected title, moved by the pager's scroll.
package magicindicator.buildins.commonnavigator.abs;

import java.util.List;

import magicindicator.buildins.commonnavigator.model.PositionData;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<PositionData> dataList);
}
