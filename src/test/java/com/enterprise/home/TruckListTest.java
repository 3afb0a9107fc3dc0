/*
 * Robolectric tests for the truck browser of the home screen. A switch flips between two child
 * fragments of the findcar fragment, tagged allCars and myCars, and each has its own adapter and
 * paging. trucks() opens the screen and waits for the first ten trucks, and pick opens the length
 * or type pop-up and taps entries by their text. Buttons on the returned pop-up then confirm or
 * clear the choice. The tests check the list text, the banner size, filters that apply to both
 * lists, pull-up and pull-down paging, and the intent a row sends to the driver profile.
 */
package com.enterprise.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.Switch;

import com.enterprise.R;
import com.enterprise.activitys.CarDriverInfoActivity;
import com.enterprise.adapter.BannerAdapter;
import com.enterprise.entity.TruckEntity;
import com.enterprise.fragments.TruckListFragment;
import com.jude.rollviewpager.RollPagerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Browse trucks (all / my fleet), filter by length and type, pull to refresh, load more, the banner. */
public class TruckListTest extends HomeBase {
    /**
     * Finds a list fragment by its tag in the findcar fragment's child manager. findFragmentByTag
     * returns null for a tag that was never added, so callers use this only once the screen is
     * open.
     */
    private static TruckListFragment list(Activity home, String tag) {
        return (TruckListFragment) fragment(home, "findcar").getChildFragmentManager().findFragmentByTag(tag);
    }

    private static List<String> plates(Activity home, String tag) {
        List<String> plates = new ArrayList<>();
        // Reads plates from the adapter, which covers every loaded page and not only the rows on
        // screen.
        for (TruckEntity t : list(home, tag).getCarAdapter().getList()) {
            plates.add(t.getPlateNo());
        }
        return plates;
    }

    private Activity trucks() throws Exception {
        Activity home = home();
        // Ten is the first page; the all-trucks list holds eleven trucks, as the paging test
        // shows.
        waitFor(() -> list(home, "allCars").getCarAdapter().getItemCount() == 10);
        frames();
        return home;
    }

    /** Opens a filter pop-up and taps its entries by their text. */
    private static PopupWindow pick(Activity home, int opener, String... entries) {
        home.findViewById(opener).performClick();
        frames();
        PopupWindow popup = popup();
        // Entries are tapped in the given order, which matters where a tap is refused or toggles a
        // choice off.
        for (String e : entries) {
            tap(popup.getContentView(), e);
        }
        return popup;
    }

    @Test
    public void allTrucksAndMyFleetAreTwoListsUnderTheBanner() throws Exception {
        Activity home = trucks();
        String shown = texts(list(home, "allCars").getView());
        assertTrue(shown, shown.startsWith("赵海涛/沪A·E3456\n7.6米/冷藏\n暂无定位信息\n刘长青/京A·F7890\n17.5米/高栏\n"));
        // 津A·Q4567 is the eleventh truck and so falls off the first page, while 闽D·P0123 is on it.
        assertTrue(shown, !shown.contains("胡宝林/津A·Q4567") && shown.contains("何建平/闽D·P0123"));
        ViewPager banner = (ViewPager) ((RollPagerView) home.findViewById(R.id.fragment_find_cars_layout_banner)).getChildAt(0);
        // The banner pager holds three real pages.
        assertEquals(3, ((BannerAdapter) banner.getAdapter()).getRealCount());

        ((Switch) home.findViewById(R.id.switch_button)).setChecked(false);
        // Unchecking the switch shows the fleet list, which loads its own three trucks, and hides
        // the all-trucks list.
        waitFor(() -> list(home, "myCars").getCarAdapter().getItemCount() == 3);
        frames();
        assertTrue(list(home, "myCars").isVisible() && list(home, "allCars").isHidden());
        assertEquals("王建国/苏E·A1234\n9.6米/高栏/熟车\n暂无定位信息\n李卫东/鲁B·C5678\n6.8米/厢式/自有车\n暂无定位信息\n陈志强/浙A·D9012\n13米/平板/挂靠车\n暂无定位信息\n",
                texts(list(home, "myCars").getView()));

        // a row opens the driver's profile with the truck it shows
        list(home, "myCars").onItemClick(null, 1);
        // Position 1 is the second fleet truck, so the intent carries its id 102 and the whole
        // TruckEntity.
        Intent intent = started(home, CarDriverInfoActivity.class);
        assertEquals("102", intent.getStringExtra("id"));
        assertEquals("鲁B·C5678", ((TruckEntity) intent.getSerializableExtra("data")).getPlateNo());
    }

    @Test
    public void lengthAndTypeFiltersNarrowBothLists() throws Exception {
        Activity home = trucks();
        ((Switch) home.findViewById(R.id.switch_button)).setChecked(false);
        // Switching to the fleet and back loads the fleet list before any filter is set, so it is
        // already loaded when the filter changes.
        waitFor(() -> list(home, "myCars").getCarAdapter().getItemCount() == 3);
        ((Switch) home.findViewById(R.id.switch_button)).setChecked(true);

        // at most three lengths
        PopupWindow lengths = pick(home, R.id.layout_start, "4.2米", "9.6米", "13米", "17.5米");
        // The fourth length is refused with a toast. Tapping 4.2米 again deselects it and leaves
        // 9.6米 and 13米, which give four trucks and a label joined by a comma.
        assertEquals("最多可选择3个", toast());
        tap(lengths.getContentView(), "4.2米");
        lengths.getContentView().findViewById(R.id.bt_ensure).performClick();
        waitFor(() -> plates(home, "allCars").size() == 4);
        assertEquals("[粤B·G2345, 皖A·J0123, 闽D·P0123, 津A·Q4567]", plates(home, "allCars").toString());
        assertEquals("9.6米,13米", text(home, R.id.layout_start));
        // the fleet list, already loaded, follows the same filter
        waitFor(() -> plates(home, "myCars").toString().equals("[苏E·A1234, 浙A·D9012]"));

        // The type stacks on the lengths: 冷藏 keeps one of the four trucks.
        pick(home, R.id.layout_destination, "冷藏");
        waitFor(() -> plates(home, "allCars").toString().equals("[闽D·P0123]"));
        assertEquals("冷藏", text(home, R.id.layout_destination));

        // A type that no truck has empties the list and shows the empty-state text.
        pick(home, R.id.layout_destination, "危险品");
        waitFor(() -> plates(home, "allCars").isEmpty());
        frames();
        assertTrue(texts(list(home, "allCars").getView()).contains("暂无数据"));

        // 不限 drops the type; 重置 and 确定 drop the lengths
        pick(home, R.id.layout_destination, "不限");
        // The list is back to four trucks, because the lengths still apply.
        waitFor(() -> plates(home, "allCars").size() == 4);
        lengths = pick(home, R.id.layout_start);
        // Clearing and then confirming reloads all ten trucks and sets the label back to 不限.
        lengths.getContentView().findViewById(R.id.bt_clear).performClick();
        lengths.getContentView().findViewById(R.id.bt_ensure).performClick();
        waitFor(() -> plates(home, "allCars").size() == 10);
        assertEquals("不限", text(home, R.id.layout_start));
    }

    @Test
    public void pullUpLoadsTheNextPageAndPullDownTheFirstOfEachList() throws Exception {
        Activity home = trucks();
        View pull = home.findViewById(R.id.refresh_view);
        ScrollView scroll = home.findViewById(R.id.fragment_find_cars_layout_scrollview);
        // ScrollView clamps scrollTo, so Integer.MAX_VALUE / 2 ends at the bottom, where the drag
        // from y 400 to 50 acts as a pull-up.
        scroll.scrollTo(0, Integer.MAX_VALUE / 2);
        drag(pull, 400, 50);
        waitFor(() -> plates(home, "allCars").size() == 11);
        // The second page holds one truck, appended at index 10.
        assertEquals("津A·Q4567", plates(home, "allCars").get(10));

        frames();
        scroll.scrollTo(0, Integer.MAX_VALUE / 2);
        drag(pull, 400, 50);
        waitForToast(home.getString(R.string.no_more_text));
        assertEquals(11, plates(home, "allCars").size());

        scroll.scrollTo(0, 0);
        // At the top, a drag from y 50 to 400 pulls down and reloads just the first ten.
        drag(pull, 50, 400);
        waitFor(() -> plates(home, "allCars").size() == 10);

        // my fleet pages on its own
        ShadowToast.reset();
        ((Switch) home.findViewById(R.id.switch_button)).setChecked(false);
        // The toast from the all-trucks list was cleared first, so the no-more wait below can only
        // be met by the fleet list, whose three trucks fit in one page.
        waitFor(() -> list(home, "myCars").getCarAdapter().getItemCount() == 3);
        frames();
        scroll.scrollTo(0, Integer.MAX_VALUE / 2);
        drag(pull, 400, 50);
        waitForToast(home.getString(R.string.no_more_text));
        assertEquals(3, plates(home, "myCars").size());
        idle();
    }
}
