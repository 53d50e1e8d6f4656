/*
 * Keeps one fragment per tab and switches them on the tab bar's check changes, tab ids and
 * fragments being matched by index. show() hides the current fragment and either shows or adds the
 * picked one in one transaction, then records it as current. Checking the first tab in onCreate
 * fires the listener, so the first fragment is added before the screen appears.
 */
package com.selvizo.yibei.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.widget.RadioGroup;

import com.selvizo.yibei.R;
import com.selvizo.yibei.view.fragment.DianJFragment;
import com.selvizo.yibei.view.fragment.FourFragment;
import com.selvizo.yibei.view.fragment.OneFragment;
import com.selvizo.yibei.view.fragment.ThereFragment;
import com.selvizo.yibei.view.fragment.TwoFragment;
import com.selvizo.yibei.view.fragment.User;

/**
 * The main screen: six tabs under a tab bar. A tab is added the first time it is picked and only
 * shown and hidden after that, so its fragment keeps its view and its page.
 */
public class IndexMainActivity extends Activity {

    private static final int[] TABS = {R.id.tab_one, R.id.tab_two, R.id.tab_there, R.id.tab_four,
            R.id.tab_dianj, R.id.tab_user};

    /**
     * Must stay in the same order as TABS, since the index in one picks the fragment in the other.
     */
    private final Fragment[] fragments = {new OneFragment(), new TwoFragment(), new ThereFragment(),
            new FourFragment(), new DianJFragment(), new User()};

    private Fragment current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index_main);
        RadioGroup tabs = findViewById(R.id.rg_tabs);
        tabs.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < TABS.length; i++) {
                if (TABS[i] == checkedId) {
                    show(fragments[i]);
                }
            }
        });
        tabs.check(R.id.tab_one);
    }

    private void show(Fragment fragment) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_content, fragment);
        }
        // commitNow applies the change at once, so isAdded() is already true on the next pick.
        transaction.commitNow();
        current = fragment;
    }
}
