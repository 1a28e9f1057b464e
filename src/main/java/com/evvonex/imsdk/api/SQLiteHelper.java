/*
 * Wraps a native database behind a private handle field. isOpen reports whether that handle is
 * nonzero, and finalize calls close when the handle is still nonzero as the object is collected.
 */
package com.evvonex.imsdk.api;

public class SQLiteHelper {
	private long dbHandler = 0;
	
	public boolean isOpen(){
		return dbHandler != 0;
	}
	
	protected void finalize(){  
        if (dbHandler != 0){
        	close();
        }
    } 
	
	public native boolean isExistTable(String strTableName);
	public native boolean open(String strDbPath, String strPwd, String strKey);
	public boolean open(String strDbPath, String strPwd)
	{
		// The two-argument open passes an empty key.
		return open(strDbPath, strPwd, "");
	}
	public native boolean execNonQuery(String strSQL);
	public native long exec(String strSQL);
	public native long close();
}
