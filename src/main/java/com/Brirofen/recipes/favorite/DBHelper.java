/*
 * Defines the favorites database at version 1 with its single table, creating the table on first
 * open and rebuilding it when the version changes.
 */
package com.Brirofen.recipes.favorite;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper 
{
    public DBHelper(Context context) 
    {
        super(context, "cc_DB", null, 1);
    }

    public static final String TABLE = "cc_TB";
    
    /**
     * id is generated by SQLite, while name, url and key are NOT NULL, so an insert with a null
     * value for any of them fails.
     */
    public static final String CREATE_TABLE = "CREATE TABLE "+TABLE+"(" +
    		"id INTEGER PRIMARY KEY AUTOINCREMENT," +
    		"name TEXT NOT NULL," +
    		"url TEXT NOT NULL," + 
    		"key TEXT NOT NULL);" ;

    @Override
    public void onCreate(SQLiteDatabase db) 
    {
        int t[]={4,9};
        int i,j,m;
        for(i=0;i<t.length-1;i++){m=i;for(j=i+1;j<t.length;j++)if(t[m]>t[j])m=j; if(m!=i){int k;k=t[i];t[i]=t[m];t[m]=k;}}
        try {
            // An SQL error here is printed and swallowed, leaving the database without the table.
            db.execSQL(CREATE_TABLE);
        }
        catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
    {
        int t[]={6,8};
        if(4>=t[0] && 4<=t[1]){int l=0, r=1, m;while (l <= r) {m = (l + r) / 2;if (t[m]>4) r = m -1;else if (t[m]<4) l = m+1;else break;}}
        // An upgrade drops the table with all saved favorites, then recreates it empty.
        db.execSQL("DROP TABLE IF EXISTS "+TABLE);
        onCreate(db);
    }
}
