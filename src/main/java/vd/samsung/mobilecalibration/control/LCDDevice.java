/*
 * Describes a display wall for calibration: its cable type, whether IDs are assigned
 * automatically, its grid of rows by columns, its starting and standard IDs, the master IP, done
 * and disconnected flags, and its list of Items. It only holds fields with getters and setters and
 * has no logic. By default the grid is 2 x 2, which is 4 cells.
 */
package vd.samsung.mobilecalibration.control;

import java.io.Serializable;
import java.util.ArrayList;

public class LCDDevice implements Serializable {
	
	private int cableType = 0;
	private boolean isAutoId = false;
	/**
	 * Nothing ties rows and columns to the size of itemTotalArr or to the 3 x 3 limits in
	 * Constants.
	 */
	private int rows = 2;
	private int columns = 2;
	private int startingId = 1;
	private int standardId = 1;
	private String masterIp = "";
	private boolean isDone = false;
	private boolean isDisconnected = false;
	
	/**
	 * Null until setItemTotalArr is called, so callers must check for null. The getter returns
	 * this same list, not a copy.
	 */
	private ArrayList<Item> itemTotalArr = null;
    
    public LCDDevice() {
    	
    }
    
    public int getCableType() {
		return cableType;
	}
	public int getColumns() {
		return columns;
	}
	
	public ArrayList<Item> getItemTotalArr() {
		return itemTotalArr;
	}
	public String getMasterIp() {
		return masterIp;
	}
	
	public int getRows() {
		return rows;
	}
	public int getStandardId() {
		return standardId;
	}
	public int getStartingId() {
		return startingId;
	}
	public boolean isAutoId() {
		return isAutoId;
	}
	public boolean isDisconnected() {
		return isDisconnected;
	}
	public boolean isDone() {
		return isDone;
	}
	public void setAutoId(boolean isAutoId) {
		this.isAutoId = isAutoId;
	}
	public void setCableType(int cableType) {
		this.cableType = cableType;
	}
	
	public void setColumns(int columns) {
		this.columns = columns;
	}
	
	public void setDisconnected(boolean isDisconnected) {
		this.isDisconnected = isDisconnected;
	}
	public void setDone(boolean isDone) {
		this.isDone = isDone;
	}
	public void setItemTotalArr(ArrayList<Item> itemTotalArr) {
		this.itemTotalArr = itemTotalArr;
	}
	public void setMasterIp(String masterIp) {
		this.masterIp = masterIp;
	}
	public void setRows(int rows) {
		this.rows = rows;
	}
	public void setStandardId(int standardId) {
		this.standardId = standardId;
	}
	public void setStartingId(int startingId) {
		this.startingId = startingId;
	}
	
}
