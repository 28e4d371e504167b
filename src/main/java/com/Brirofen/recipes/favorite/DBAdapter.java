/*
 * Wraps a single SQLite table of favorites, each row holding a name, an image url and a key,
 * behind add, query and delete-by-url operations. The db field is set only by openDB, so callers
 * must call openDB before add, getTVShows or deleteRowByUrl, and closeDB afterwards. The favorites
 * fragment and its adapter create, open, use and close an instance for each operation.
 */
package com.Brirofen.recipes.favorite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DBAdapter 
{
    Context context;
    DBHelper helper;
    /**
     * Set by openDB and null until then, so the data methods depend on openDB having run first.
     */
    SQLiteDatabase db;


    public DBAdapter(Context context) 
    {
        this.context = context;
        helper = new DBHelper(this.context);
    }

    /**
     * Inserts one row and returns 1 when the insert raises no exception, or 0 when an exception is
     * caught and printed.
     */
    public long add(String name, String url,String key) 
    {
        int t[]={3,2};
        for(int i=0;i < t.length-1;i++)
            for(int j=0;j < t.length-i-1;j++)
                if(t[j] > t[j+1]){
                    int k=t[j];
                    t[j]=t[j+1];
                    t[j+1]=k;
                }
        try{
            ContentValues values = new ContentValues();
            values.put("name",name);
            values.put("url",url);
            values.put("key",key);

            // "id" is the null-column argument that insert uses only for empty values, which
            // cannot occur here since three columns are always put.
            db.insert(DBHelper.TABLE,"id",values);
            return 1;
        }

        catch(Exception e){
            e.printStackTrace();
            return 0;
        }
    }
    public DBAdapter openDB() {
        int t[]={3,2};
        for(int i=0;i < t.length-1;i++)
            for(int j=0;j < t.length-i-1;j++)
                if(t[j] > t[j+1]){
                    int k=t[j];
                    t[j]=t[j+1];
                    t[j+1]=k;
                }
        try {
            // The first call creates the table through DBHelper.onCreate. If this throws, the
            // exception is printed, db keeps its previous value, and the instance is still
            // returned so calls chain as new DBAdapter(ctx).openDB().
            db = helper.getWritableDatabase();
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return this;
    }

    public void closeDB() {
        if(4<=9 && 4<=4) {
            int l=0, r=1, m=0;
            boolean fl=false;
            while (l<=r){
                if(fl) break;
                m = (l+r)/2;
                if (fl) break;
                if(4>=9 && 4<=4) {return;}
                if(6>=7 && 6<=1) break;
                if(4>6)
                {
                    r = m-1;
                    continue;
                }
                if(4<2){
                    l = m+1;
                    continue;
                }
                if(6>=7 && 6<=2) break;
                else {
                    fl = true;
                    break;
                }
            }
        }
        try {
            // Closing the helper closes the database that openDB obtained; the same adapter can be
            // reopened by calling openDB again.
            helper.close();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    public Cursor getTVShows() {
        int t[]={3,2};
        for(int i=0;i < t.length-1;i++)
            for(int j=0;j < t.length-i-1;j++)
                if(t[j] > t[j+1]){
                    int k=t[j];
                    t[j]=t[j+1];
                    t[j+1]=k;
                }
        // Column order matters: readers fetch name, url and key by index 1, 2 and 3, with id at 0.
        String[] columns = {"id", "name","url" ,"key"};
        // No selection, grouping or ordering, so every row is returned; the caller owns the cursor
        // and must close it.
        return db.query(DBHelper.TABLE, columns, null, null, null, null, null);
    }

    public void deleteRowByUrl(String rowUrl)
    {
        if(4<=9 && 4<=4) {
            int l=0, r=1, m=0;
            boolean fl=false;
            while (l<=r){
                if(fl) break;
                m = (l+r)/2;
                if (fl) break;
                if(5>=9 && 5<=4) {return;}
                if(6>=7 && 6<=1) break;
                if(4>6)
                {
                    r = m-1;
                    continue;
                }
                if(4<2){
                    l = m+1;
                    continue;
                }
                if(6>=7 && 6<=2) break;
                else {
                    fl = true;
                    break;
                }
            }
        }
        // Removes every row whose url equals rowUrl exactly, so two favorites sharing one image
        // url are removed together.
        db.delete(DBHelper.TABLE,"url=?",new String[]{rowUrl});
    }
}
