/*
 * Appends timestamped "tag:message" lines to a plain daily log file, and XOR-scrambled lines to a
 * separate aw.log. Both write methods post their work to one background HandlerThread, so the
 * caller returns at once. The constructor registers itself as the Settings change listener and
 * opens both writers through init; writes are ignored until init has succeeded at least once. The
 * plain path switches to a new file when the day changes and prunes old files every hour, while
 * the scrambled path is renamed to aw_bak.log once it passes 2 MB. The writers, the file fields
 * and clock are shared between init, which change callbacks also call, and the queued runnables.
 */
package com.lordario;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class WriteToFile implements LogChange {

	/**
	 * This single worker thread backs handler, so posted writes run one at a time in the order
	 * they were posted.
	 */
	private HandlerThread thread = new HandlerThread("LogToFile");	

	private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss.SSS");
	/**
	 * The day stamp is both the plain file's name prefix and the rollover test, and its string
	 * order matches date order, which delFileBefore relies on.
	 */
	private SimpleDateFormat FileFormat = new SimpleDateFormat("yyyyMMdd");

	private BufferedWriter  encryptBuff;
	private BufferedWriter bufWriter;

	private File dir;
	private File file;
	private File encryptFile;
	private Settings settings;
	private String fileDate;

	private Handler handler;

	/**
	 * Time of the last prune or rotation, shared by both write paths.
	 */
	private long clock;

	private String keys = "XOR_KEY_PLACEHOLDER";
	private long MB =1024*1024;
	private long Hours = 60*60*1000 ;

	
	/**
	 * init runs on the caller's thread before the worker starts, and the handler is created only
	 * after start because a HandlerThread's looper exists only once it is running.
	 */
	public WriteToFile(Settings settings){
		this.settings = settings;
		settings.change = this;
		init();
		thread.start();
		handler = new Handler(thread.getLooper());
		clock = System.currentTimeMillis();
	}

	private void init (){

		// With an empty logDir nothing is opened and isInited stays false, so every write is
		// ignored.
		if (!TextUtils.isEmpty(settings.logDir)){
			dir = new File(settings.logDir);

			if(!dir.exists()){
				dir.mkdirs();
			}
			try{

				fileDate = FileFormat.format( System.currentTimeMillis());
				// The name is the eight-digit day stamp followed by settings.fileName, so each day
				// gets its own file.
				file = new File(dir,fileDate+settings.fileName);
				// The previous writers are closed before reopening so that a re-init on a new day
				// or a settings change does not leave the old file handles open.
				closeQuietly(bufWriter);
				closeQuietly(encryptBuff);
				// Append mode keeps the lines already written when the same day's file is
				// reopened.
				bufWriter = new BufferedWriter(new FileWriter(file,true));
				encryptFile = new File(dir, "aw.log");
				encryptBuff = new BufferedWriter(new FileWriter(encryptFile, true));
				// The flag is set only after both writers open; if either throws, it keeps its
				// earlier value.
				isInited = true;
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}

	private void closeQuietly(BufferedWriter writer) {
		if (writer == null) return;
		try {
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	boolean isInited;

	/**
	 * 异或加密
	 * @param text
	 * @return
	 */
	private byte[] xor(byte[] text){
		byte[] result = new byte[text.length];
		byte[] keyArray = new byte[0];
		try {
			keyArray = keys.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		int len = text.length;
		int keyLen = keyArray.length;
		// Each byte is XORed with the key byte at the same index modulo the key length, so with a
		// 3-byte key, text index 4 uses key index 1. Applying the method twice with the same key
		// gives back the input.
		for (int i = 0; i < len; i++){
			int keyIndex = i % keyLen;
			byte key = keyArray[keyIndex];
			byte value = text[i];
			result[i] = (byte) (value ^ key);
		}
		return result;
	}


	/**
	 * 将信息异或加密后写入加密日志文件
	 */
	public void writeEncrypt(final String tag, final String msg){

		if (!isInited)	return ;

		handler.post(new Runnable() {
			@Override
			public void run() {
				//==============================================写数据
				long nowtime = System.currentTimeMillis();

				String message = timeFormat.format(nowtime) + " " +
						tag+":" + msg ;

				try {
					encryptBuff.write(new String(xor(message.getBytes("UTF-8"))));
					encryptBuff.newLine();
					// Flushing after every line puts each entry in the file right away instead of
					// leaving it in the buffer.
					encryptBuff.flush();
				} catch (Exception e) {
					e.printStackTrace();
					// On a failed write the writer is reopened in append mode on the same file so
					// that later entries can still be written; the failed line is not retried.
					try {
						encryptBuff.close();
						encryptBuff = new BufferedWriter(new FileWriter(encryptFile, true));
					} catch (IOException e1) {
						e1.printStackTrace();
					}
				}
				//=========================定期检查文件大小
				if (nowtime - clock > 60000 ){
					// The size is checked only once more than a minute has passed since clock, and
					// rotation happens above 2 × 1,048,576 bytes. Here clock is reset only when a
					// rotation succeeds.
					if (encryptFile.length() >  2 * MB )
					{
						try
						{
							resetEncryptFile();
							clock = nowtime;
						}catch(Exception e)
						{
							e.printStackTrace();
						}
					}
				}
			}
		});
	}

	/**
	 * Keeps a single backup: any old aw_bak.log is deleted, the current file is closed and renamed
	 * to it, and a fresh aw.log is opened in append mode.
	 */
	private void resetEncryptFile() throws Exception {
		//====================================关闭先
		encryptBuff.close();
		//====================================重命名
		File back = new File(dir, "aw_bak.log");
		if (back.exists()) {
			back.delete();
		}

		boolean done = encryptFile.renameTo(back);

		Log.e("resetEncryptFile:    ", "" + done);
		encryptFile.delete();
		System.gc();
		//====================================新文件
		encryptFile = new File(dir, "aw.log");
		encryptBuff = new BufferedWriter(new FileWriter(encryptFile, true));
	}

	
	public void write(final String tag,final String msg){

		if (!isInited)	return ;

		
		handler.post(new Runnable() {
			@Override
			public void run() {
				//==============================================写数据
				long nowtime = System.currentTimeMillis();

				// When today's stamp differs from the one used at open time, init switches to the
				// new day's file before this line is written.
				String fileData = FileFormat.format(nowtime);


				if(!TextUtils.equals(fileData,fileDate)){
					init();
				}


				String message = timeFormat.format(nowtime) + " " +
						tag+":" + msg;

				try {
					bufWriter.write(message);
					bufWriter.newLine();
					bufWriter.flush();
				} catch (Exception e) {
					e.printStackTrace();
					try {
						if (bufWriter != null)
							bufWriter.close();
						// After a failed write both writers are reopened through init, and the
						// failed line is not retried.
						init();
					} catch (IOException e1) {
					}

				}
				//=========================定期删除过期文件
				if (nowtime - clock > Hours ){

					// Pruning runs at most once per hour, on the worker thread.
					clock = nowtime;
					delFileBefore();
				}

			}
		});

	}

	public void delFileBefore(){

        File file = new File(settings.logDir);
        if (!file.exists())	return;
		
		// Files are compared by name: a .txt name that sorts at or before the cutoff stamp plus
		// fileName counts as expired. With saveDay 7, any file stamped seven or more days back is
		// removed.
		String needDelFiel = FileFormat.format(getDateBefore());// 保存需要删除的那个文件日期
        
        File[] files = file.listFiles();  
        if (files == null || files.length == 0)	return ;
        
        for(File f : files){
            // 判断是否为过期文件
            if(f.getName().compareTo(needDelFiel+settings.fileName) <= 0){
                if(f.getName().endsWith(".txt")){//判断扩展名 
                    f.delete();
                }
            }

       	// Files ending in .log, including aw.log and aw_bak.log, are aged by last-modified time
       	// instead and deleted once they are older than saveDay × 24 hours.
       	if(f.getName().endsWith(".log")){
				long newTime = System.currentTimeMillis();
				long lastModifiedTime = f.lastModified();

				if (newTime - lastModifiedTime > 24 * Hours * settings.saveDay ){
					f.delete();
				}
			}
        }
	}
	
	private Date getDateBefore(){
		
        Calendar cld = Calendar.getInstance();
        cld.setTime(new Date());
        // Calendar is lenient by default, so a day value below 1 rolls back into the previous
        // month and subtracting saveDay works across month boundaries.
        cld.set(Calendar.DATE, cld.get(Calendar.DATE) - settings.saveDay);
        return cld.getTime();
    }

	@Override
	public void change() {

		init();
	}

	@Override
	public void changeTimeZone() {
		// Both formats take the current default zone, and the files are then reopened so the day
		// stamp follows it.
		timeFormat.setTimeZone(TimeZone.getDefault());
		FileFormat.setTimeZone(TimeZone.getDefault());
		init();
	}

}
