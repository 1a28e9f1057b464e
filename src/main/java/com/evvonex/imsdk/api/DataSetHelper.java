/*
 * Wraps a native result-set handle. Rows are stepped with moveNext, columns are read by index
 * through native getters, and close releases the set.
 */
package com.evvonex.imsdk.api;

public class DataSetHelper {
	private long dataSetHandler;
	
	public DataSetHelper(long dbSet)
	{
		this.dataSetHandler = dbSet;
	}
	
	public boolean isValid() {
		// Zero or negative handles count as invalid.
		if (dataSetHandler > 0)
			return true;
		return false;
	}
	
	public native boolean moveNext();
	public native void close();
	public native int getColCount();
	public native String getColName(int nIndex);
	
	public native int getColType(int nIndex);
	public native int getInt(int nIndex);
	public native long getLong(int nIndex);
	public native String getString(int nIndex);
	public native double getDouble(int nIndex);
	public native byte[] getBlob(int nIndex);
}
