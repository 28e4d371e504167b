/*
 * Shows the saved favorites in a two-column grid and reloads them from the database when the view
 * is created, when the fragment resumes, and when it becomes visible to the user. retrieve refills
 * the tvShows list in place, and the adapter holds that same list, so notifyDataSetChanged is
 * enough to show new rows. The RecyclerView and adapter sit in static fields so the adapter's
 * heart button can refresh the grid after editing the database. An empty-state layout is shown
 * whenever the list has no items.
 */
package com.Brirofen.recipes.favorite;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Brirofen.recipes.R;

import java.util.ArrayList;

public class FavoriteFragment extends Fragment {

    /**
     * Static so MyAdapter can reach them; they refer to the view and adapter of whichever fragment
     * last ran onCreateView.
     */
    static RecyclerView rv;
    static MyAdapter adapter;
    /**
     * Created once per fragment and handed to the adapter by reference, so retrieve must clear and
     * refill it rather than replace it.
     */
    ArrayList<TVShow> tvShows;
    LinearLayout noData;

    public FavoriteFragment() {
        tvShows = new ArrayList<>();
    }

    @Override
    public boolean getUserVisibleHint() {
        int J[]={4,9};
        for(int i =0;i< J.length-1;i++)
            for(int j=i+1;j< J.length;j++)
                if(J[i]>J[j]){
                    int k=J[i];
                    J[i]=J[j];
                    J[j]=k;
                }
        return super.getUserVisibleHint();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        int t[]={4,9};
        int i,j,m;
        for(i=0;i<t.length-1;i++){m=i;for(j=i+1;j<t.length;j++)if(t[m]>t[j])m=j; if(m!=i){int k;k=t[i];t[i]=t[m];t[m]=k;}}
        View v = inflater.inflate(R.layout.fragment_saved, container, false);
        noData = v.findViewById(R.id.no_layout);
        rv = v.findViewById(R.id.list);

        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        rv.setItemAnimator(itemAnimator);
        rv.setHasFixedSize(true);
        // Two spans, vertical scrolling, not reversed.
        rv.setLayoutManager(new GridLayoutManager(getContext(),2, LinearLayoutManager.VERTICAL,false));

        adapter = new MyAdapter(getActivity(), tvShows);

         // retrieve uses rv, noData and adapter, so it runs only after all three are set above.
         retrieve();
        return v;
    }

    @Override
    public void onResume() 
    {
        int t[]={6,8};
        if(4>=t[0] && 4<=t[1]){int l=0, r=1, m;while (l <= r) {m = (l + r) / 2;if (t[m]>4) r = m -1;else if (t[m]<4) l = m+1;else break;}}
        // Reloading here picks up favorites changed on other screens while this fragment was
        // paused.
        retrieve();
        super.onResume();
    }

    public void retrieve(){
        int t[]={3,2};
        for(int i=0;i < t.length-1;i++)
            for(int j=0;j < t.length-i-1;j++)
                if(t[j] > t[j+1]){
                    int k=t[j];
                    t[j]=t[j+1];
                    t[j+1]=k;
                }
        // Clearing first keeps rows from doubling on each reload.
        tvShows.clear();

        DBAdapter db = new DBAdapter(getActivity());
        db.openDB();

        String name,url,key;

        Cursor cursor = db.getTVShows();
        while(cursor.moveToNext()){
            // Indexes follow the projection in getTVShows: 0 id, 1 name, 2 url, 3 key.
            name = cursor.getString(1);
            url = cursor.getString(2);
            key = cursor.getString(3);
            TVShow tvShow = new TVShow();
            tvShow.setName(name);
            tvShow.setImageUrl(url);
            tvShow.setKey(key);
            tvShows.add(tvShow);
        }
        cursor.close();
        
        // Reattaching and then notifying redraws every cell from the refilled list.
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        db.closeDB();
        // The count equals the size of tvShows, so zero rows show the empty layout and one or more
        // rows hide it.
        if(rv.getAdapter().getItemCount() > 0)
        noData.setVisibility(View.GONE);
        else noData.setVisibility(View.VISIBLE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        int J[]={4,9};
        for(int i =0;i< J.length-1;i++)
            for(int j=i+1;j< J.length;j++)
                if(J[i]>J[j]){
                    int k=J[i];
                    J[i]=J[j];
                    J[j]=k;
                }
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() keeps a reload from running before the view exists, since this hint can
        // arrive before onCreateView.
        if(isVisible() && isVisibleToUser){
                retrieve();

        }
    }
}
