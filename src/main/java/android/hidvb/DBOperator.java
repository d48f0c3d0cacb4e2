package android.hidvb;

import android.os.Parcel;

/** @ingroup Client_DBOperator
@ingroup Common_api
@{
@par	简述：
	DBOperator 是用来对各种信息表的操作，如添加，删除。
*/
public class DBOperator extends ServiceControl {

	private static final String TAG = "DBOperator";
	
    public DBOperator(){
    	
    }
	
	@Override
	public void finalize() throws Throwable {
		super.finalize();
	}
	
	/*
	@par 英文说明：
		add an entry to the table
	 @par 中文说明：
		给表中加一节目。
	*/
	/// \sa DVBEnum.DVBTable
	public int add(DVBEnum.DVBTable table, DBNode data){
		// The reply's first int is the status, returned unchanged.
		int retVal = 0;
		
		// Both parcels are recycled before returning, so neither may be kept.
		Parcel request = getRequestParcel();
		Parcel reply   = getReplyParcel();
		
		request.writeInt(CMD_DB_ADD);
		request.writeInt(table.value());
		data.writeToParcel(request);
		
		super.invoke(request, reply);
		
		retVal = reply.readInt();

		request.recycle();
		reply.recycle();

		return retVal;
	}
	
	/*
	@par 英文说明：
		delete from the table by index
	@par 中文说明：
		删除表中的列表
	*/
	/// \sa DVBEnum.DVBTable
	public int del(DVBEnum.DVBTable table, int index){
		// Returns the status of the delete at index.
		int retVal = 0;
		
		Parcel request = getRequestParcel();
		Parcel reply   = getReplyParcel();
		
		request.writeInt(CMD_DB_DEL); 
		request.writeInt(table.value());
		request.writeInt(index);
		
		super.invoke(request, reply);
		
		retVal = reply.readInt();

		request.recycle();
		reply.recycle();

		return retVal;
	}
	
	/*
	@par 英文说明：(在某处修改一节目)
		edit the table by index
	@par 中文说明：
		修改index处表中的列表
	*/
	/// \sa DVBEnum.DVBTable
	public int edit(DVBEnum.DVBTable table, int index, DBNode data){  
		// Writes table, index, then data's serialized form; returns the status.
		int retVal = 0;
		
		Parcel request = getRequestParcel();
		Parcel reply   = getReplyParcel();
		
		request.writeInt(CMD_DB_EDIT);
		request.writeInt(table.value());
		request.writeInt(index);
		data.writeToParcel(request); 
		
		super.invoke(request, reply);
		
		retVal = reply.readInt();

		request.recycle();
		reply.recycle();

		return retVal;
	}
	
	/*
	@par 英文说明：
		get from the table by index
	@par 中文说明：
		获取index处表中的列表
	*/
	/// \sa DVBEnum.DVBTable
	public int get(DVBEnum.DVBTable table, int index, DBNode data){
		// data is filled only when the status is 0; otherwise it is left as it was.
		int retVal = 0;
		
		Parcel request = getRequestParcel();
		Parcel reply   = getReplyParcel();
		
		request.writeInt(CMD_DB_GET); 
		request.writeInt(table.value());
		request.writeInt(index);
		
		super.invoke(request, reply);
		
		retVal = reply.readInt();
		if(retVal == 0){
			data.readFromParcel(reply);
		}

		request.recycle();
		reply.recycle();

		return retVal;
	}
	 
	/*
	@par 英文说明：
	get the entry count of the table
	@par 中文说明：
	获取表中的信息个数
	*/
	/// \sa DVBEnum.DVBTable
	public int getCount(DVBEnum.DVBTable table){
		// Returns 0 on failure, so a failed query looks like an empty table.
		int retVal = 0;
		int Count = 0;
		
		Parcel request = getRequestParcel();
		Parcel reply   = getReplyParcel();
		
		request.writeInt(CMD_DB_GETCOUNT); 
		request.writeInt(table.value());
		
		super.invoke(request, reply);
		
		retVal = reply.readInt();
		if(retVal == 0){
			Count = reply.readInt();
		}

		request.recycle();
		reply.recycle();

		return Count;
	}
}
