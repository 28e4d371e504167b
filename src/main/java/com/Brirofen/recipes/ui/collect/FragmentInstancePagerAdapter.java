package com.Brirofen.recipes.ui.collect;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * 此类将每一个页面的 fragment 类型、标题和创建方法封装为 AdapterFragmentPager 对象并存放到列表中
 */
public final class FragmentInstancePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Page order is insertion order; getCount, getItem and getPageTitle all index into this list.
     */
    private final List<AdapterFragmentPager<?>> list = new ArrayList<>();

    public FragmentInstancePagerAdapter(FragmentManager fm) {
        // Only the current page is resumed, so a page reloads in onResume when it is switched to.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * Records the entry under Fragment.class, so getItemPosition treats it as matching any
     * fragment.
     */
    public final <T extends Fragment> void append(final CharSequence title, final Function0<? extends T> creator) {
        this.append(Fragment.class, title, creator);
    }

    public final <T extends Fragment> void append(Class<T> clazz, CharSequence title, Function0<? extends T> creator) {
        this.list.add(new FragmentInstancePagerAdapter.AdapterFragmentPager<>(clazz, title, creator));
        // Runs on every append so the page count reported to the pager follows the list.
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Builds the page through the entry's creator; position must be within 0..getCount()-1 or
        // the list lookup throws.
        return this.list.get(position).getCreator().invoke();
    }

    @Override
    public int getItemPosition(Object pageFragment) {
        // Returns the index of the first entry whose class the fragment is an instance of, or
        // POSITION_NONE if none matches, so the pager drops a removed page. Fragment.class accepts
        // every fragment, so an entry added through the title-only append shadows every later
        // entry here.
        int index = 0;
        Iterator<AdapterFragmentPager<?>> iterator = this.list.iterator();

        do {
            if (!iterator.hasNext()) {
                return POSITION_NONE;
            }

            AdapterFragmentPager<?> it = iterator.next();
            if (it.getClazz().isInstance(pageFragment)) {
                return index;
            }

            ++index;
        } while(true);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.list.get(position).getTitle();
    }

    public final <T extends Fragment> int indexOfType() {
        // Passes Fragment.class, the class the title-only append records; the result is -1 when
        // nothing matches.
        return this.indexOfType(Fragment.class);
    }

    public final <T extends Fragment> int indexOfType(Class<T> clazz) {
        int index = 0;
        Iterator<AdapterFragmentPager<?>> iterator = this.list.iterator();

        do {
            if (!iterator.hasNext()) {
                return -1;
            }

            AdapterFragmentPager<?> it = iterator.next();
            if (Intrinsics.areEqual(it.getClazz(), clazz)) {
                return index;
            }

            ++index;
        } while(true);
    }

    public final <T extends Fragment> void removeByType() {
        this.removeByType(Fragment.class);
    }

    public final <T extends Fragment> void removeByType(final Class<T> clazz) {
        // drops every page registered for clazz
        CollectionsKt.removeAll(this.list, new Function1() {
            @Override
            public Object invoke(Object item) {
                return this.invoke((FragmentInstancePagerAdapter.AdapterFragmentPager)item);
            }

            public final boolean invoke(FragmentInstancePagerAdapter.AdapterFragmentPager it) {
                return Intrinsics.areEqual(it.getClazz(), clazz);
            }
        });
        // Refreshes the pager after the removal pass, whether or not any entry matched.
        this.notifyDataSetChanged();
    }


    /**
     * One page: its class (used for type lookups), its tab title and the creator that builds it.
     */
    static final class AdapterFragmentPager<T extends Fragment> {
        private final Class<T> clazz;
        private final Function0<T> creator;
        private final CharSequence title;

        public final Class<T> getClazz() {
            return this.clazz;
        }

        public final Function0<T> getCreator() {
            return this.creator;
        }

        public final CharSequence getTitle() {
            return this.title;
        }

        public AdapterFragmentPager(Class<T> clazz, CharSequence title, Function0<? extends T> creator) {
            this.clazz = clazz;
            this.title = title;
            // The raw cast lets a creator of any subtype of T be stored as Function0<T>.
            this.creator = (Function0)creator;
        }


    }
}
