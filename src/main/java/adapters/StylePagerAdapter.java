package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.stamp.LocationStampFragment;
import app.stamp.StampEditorFragment;

/**
 * The two tabs of DrawStyleActivity: what the stamp shows (template, date, address, coordinates,
 * map, name) and how it looks (position, text alignment, colours).
 */
public class StylePagerAdapter extends FragmentPagerAdapter {

    public StylePagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new LocationStampFragment();
        }
        return new StampEditorFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "Stamp" : "Style";
    }
}
