/*
 * Supplies the app's read-only SQLite data by copying a prebuilt database from the assets to the
 * app's database path when no openable database is there. The activities then read it through the
 * SQLiteOpenHelper readers. createDataBase decides whether to copy by trying to open the file.
 * onCreate and onUpgrade do nothing, so the schema and rows come only from the copied asset.
 */
package com.fenberel.cooking_tam;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DBHandler extends SQLiteOpenHelper {
	
	public static int quesTable_RowCount = 0;
	public static int quesTable_ColumnCount = 0;	
	
	 private static final String DATABASE_NAME = "cooking";
	 
	 private static final int DATABASE_VERSION = 1;
	 
	 private final Context myContext;
	 
	 private SQLiteDatabase myDataBase; 

	 public DBHandler(Context context) {
		 super(context, DATABASE_NAME, null, DATABASE_VERSION);
		 this.myContext = context;
	 }
	 
	 public void createDataBase(){
			
		 boolean dbExist = checkDataBase(); 
		 
		 if(dbExist){
			 Log.d("Message..","cooking database already exist");
		 }else{
			 // Opening through the helper first creates the databases folder and file, which the
			 // copy then overwrites once that connection is closed.
			 this.getReadableDatabase().close();
	 	 	try {
	 			copyDataBase();
	 		} catch (IOException e) {
	    	   Log.d(DATABASE_NAME,"Error Copying Database");
	            // A failed copy is rethrown as an Error, so startup stops instead of carrying on
	            // without the data.
	            throw new Error("Error copying database");
	    	}
		}
		 
	 }
	 
	 public boolean checkDataBase(){
			
 	 		SQLiteDatabase checkdb = null;
 	 		try{
 	 			String myPath = myContext.getDatabasePath(DATABASE_NAME).getPath();
 	 			checkdb = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
 	   		}catch(SQLiteException e){
 	   			// An open that throws SQLiteException leaves checkdb null. The method then reports
 	   			// false, and createDataBase copies the asset.
 	   			e.printStackTrace();
 	   		}
 	 	 	
 	 		if(checkdb != null){
 	 			checkdb.close();
 	 		}
 	 		return checkdb == null ? false : true;
 	 }
	 
	 private void copyDataBase() throws IOException{

    	 	InputStream myInput = myContext.getAssets().open(DATABASE_NAME);
    	 	
    	 	String outFileName = myContext.getDatabasePath(DATABASE_NAME).getPath();
    	 	
    	 	OutputStream myoutput = new FileOutputStream(outFileName);
    	 	
    	 	// Copies in 1024-byte chunks until read reports end of stream.
    	 	byte[] buffer = new byte[1024];
    	 	int length;
    	 	while ((length = myInput.read(buffer))>0){
    	 		myoutput.write(buffer, 0, length);
    	 	}
    	 	
    	 	myoutput.flush();
    	 	myoutput.close();
    	 	myInput.close();
    	 	
    	 }
	 
	 public void openDatabase() throws SQLException {
			
		    	//Open the database
		        String myPath = myContext.getDatabasePath(DATABASE_NAME).getPath();
		    	// Only this method sets myDataBase, which close then releases along with the
		    	// helper's own connection.
		    	myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
		}
	 
	    @Override
	 	public synchronized void close() {
		 
		    if(myDataBase != null)
		    	myDataBase.close();
		 
		    super.close();
	 
	 	}
	 
	    /**
	     * The tables come from the copied asset, so nothing is created here.
	     */
	    @Override
	    public void onCreate(SQLiteDatabase db) {
	                 
	    }
	 
	    @Override
	    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {	 
	        
	    }

}
