/*
 * Static helpers for media files: building folder paths, listing files by extension with the
 * newest first, naming files after the current time, deleting a thumbnail together with its source
 * by swapping the Thumbnail and Image path segments, checking external storage, and appending text
 * lines to a file. No state is kept between calls, and each method works only on the paths it is
 * given.
 */
package et.song.tool;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FilenameFilter;
import java.io.RandomAccessFile;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 统一管理APP目录, SDCard目录等
 */
public class ETFile
{
	public static final int ROOT = 0;
	
	public static final int TYPE_IMAGE = 1;
	
	public static final int TYPE_THUMBNAIL = 2;

	public static final int TYPE_VIDEO = 3;
	
	/**
	 * Only TYPE_THUMBNAIL adds a subfolder, so "/x" gives "/x/Thumbnail"; every other type gives
	 * "/x/" with a trailing separator. The context is not used.
	 */
	public static String getFolderPath(Context context, int type, String rootPath)
	{
		StringBuilder pathBuilder = new StringBuilder();
		pathBuilder.append(rootPath).append(File.separator);
		
		switch (type)
		{
		case TYPE_THUMBNAIL:
			pathBuilder.append("Thumbnail");
			break;
		default:
			break;
		}
		return pathBuilder.toString();
	}
	
	/**
	 * 
	 * @about 文件列表 List<File>
	 * 
	 * @param folder
	 * @param extension
	 * @param condition
	 * @return List<File>
	 * 
	 */
	public static List<File> listFiles(String folder, String extension, String condition)
	{
		File f = new File(folder);

		return listFiles(f, extension, condition);
	}
	
	public static List<File> listFiles(String folder, String extension)
	{
		File f = new File(folder);

		return listFiles(f, extension, null);
	}
	
	/**
	 * 
	 * @about 文件列表 List<File>
	 * 
	 * @param file
	 * @param extension
	 * @param content
	 * @return List<File>
	 * 
	 */
	public static List<File> listFiles(File file, final String extension, final String content)
	{
		// Stays null when the folder is missing, is not a directory, or cannot be listed, so
		// callers must handle null as well as an empty list.
		List<File> list = null;

		if (file != null && file.exists())
		{
			if (file.isDirectory())
			{
				File[] files = file.listFiles(new FilenameFilter()
				{
					@Override
					public boolean accept(File dir, String name)
					{
						// A null or empty filter text matches on the extension alone; otherwise
						// the name must also contain the text.
						if (content != null && content.equals("") == false)
						{
							return name.contains(content) == true && name.endsWith(extension) == true ? true
									: false;
						}
						else
						{
							return name.endsWith(extension) == true ? true : false;
						}
					}
				});

				if (files != null)
				{
					list = new ArrayList<File>(Arrays.asList(files));
					// Sorted in descending order, so the most recently modified file comes first.
					sortList(list, false);
				}
			}
		}

		return list;
	}
	
	/**
	 * 
	 * @about 按修改时间给文件排序
	 * 
	 * @param list
	 * @param asc
	 *            true: 升序; false: 降序
	 * @return void
	 * 
	 */
	public static void sortList(List<File> list, final boolean asc)
	{
		Collections.sort(list, new Comparator<File>()
		{
			public int compare(File file, File newFile)
			{
				// Equal modification times compare as 0, which keeps the ordering consistent for
				// Collections.sort.
				int i = 1;
				if (file.lastModified() > newFile.lastModified())
				{
					i = asc ? 1 : -1;
				}
				else if (file.lastModified() == newFile.lastModified())
				{
					i = 0;
				}
				else
				{
					i = asc ? -1 : 1;
				}
				return i;
			}
		});
	}
	
	/**
	 * 
	 * @about 生成以当前时间命名的文件名
	 * 
	 * @param extension
	 * @return String
	 * 
	 */
	public static String createFileName(String extension)
	{
		DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
		String dateVlue = dateFormat.format(new Date());
		String exVlue = extension;
		// A missing leading dot is added, so both "jpg" and ".jpg" give a name in the form
		// yyyyMMddHHmmss.jpg.
		if (exVlue.startsWith(".") == false)
		{
			exVlue = "." + extension;
		}

		return dateVlue + exVlue;
	}
	
	/**
	 * 
	 * @about 通过缩略图的路径删除文件
	 * 
	 * @param thumbPath
	 *            要删除文件的缩略图路径
	 * @param context
	 *            上下文对象
	 * @return boolean
	 * 
	 */
	public static boolean deleteThumbFile(String thumbPath, Context context)
	{
		boolean result = false;

		// 先删除缩略图
		File file = new File(thumbPath);
		// If the thumbnail is absent, nothing is deleted and false is returned, even when the
		// original exists.
		if (file.exists() == false)
		{
			return result;
		}

		result = file.delete();

		// 再删除原始图
		String orignPath = thumbPath.replace("Thumbnail", "Image");
		// replace swaps every occurrence of "Thumbnail" in the path, including any in folder names
		// above the media folder.
		file = new File(orignPath);
		if (file.exists() == false)
		{
			return result;
		}

		// The value returned is that of the last delete attempted.
		result = file.delete();

		return result;
	}

	/**
	 * 
	 * @about 根据源文件路径删除缩略图文件
	 * 
	 * @param sourcePath
	 *            要删除文件的源文件路径
	 * @param context
	 *            上下文对象
	 * @return boolean
	 * 
	 */
	public static boolean deleteSourceFile(String sourcePath, Context context)
	{
		boolean result = false;

		// 先删除源文件
		File file = new File(sourcePath);
		if (file.exists() == false)
		{
			return result;
		}

		result = file.delete();

		// 再删除缩略图文件
		String thumbPath = sourcePath.replace("Image", "Thumbnail");
		// Works the other way round from deleteThumbFile: every "Image" segment becomes
		// "Thumbnail".
		file = new File(thumbPath);
		if (file.exists() == false)
		{
			return result;
		}

		result = file.delete();

		return result;
	}
	

	/**
	 * 判断sdcard是否可以用
	 */
	public static boolean isSDCard()
	{
		// True only when storage is mounted for both reading and writing; a read-only mount
		// reports a different state.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
	
	/**
	 * 
	 * @about 写入本地日志
	 * 
	 * @param strcontent
	 * @param filePath
	 * @param fileName
	 * @throws Exception void
	 * 
	 */
	public static void writeTxtToFile(String strcontent, String filePath, String fileName) throws Exception
	{
		//生成文件夹之后，再生成文件，不然会出错
		makeFilePath(filePath, fileName);

		// The path and name are joined with no separator, so filePath must end with one.
		String strFilePath = filePath + fileName;
		// 每次写入时，都换行写
		String strContent = strcontent + "\r\n";
		File file = new File(strFilePath);
		if (file.exists() == false)
		{
			//当不存在，则创建
			file.getParentFile().mkdirs();
			file.createNewFile();
		}

		// "rwd" mode writes content changes to the device synchronously, and seeking to the
		// current length makes each call append.
		RandomAccessFile raf = new RandomAccessFile(file, "rwd");
		try
		{
			raf.seek(file.length());
			raf.write(strContent.getBytes());
		}
		finally
		{
			raf.close();
		}
	}

	/**
	 * 生成文件
	 * 
	 * @param filePath
	 *            文件夹
	 * @param fileName
	 *            文件名
	 * @return 文件对象
	 * @throws Exception
	 */
	private static File makeFilePath(String filePath, String fileName) throws Exception
	{
		//生成文件夹
		makeRootDirectory(filePath);
		// The same separator-free join is used here, so it must give the same path that
		// writeTxtToFile builds.
		File file = new File(filePath + fileName);
		if (!file.exists())
		{
			file.createNewFile();
		}
		return file;
	}
	
	/**
	 * 生成文件夹
	 * 
	 * @param filePath
	 * @throws Exception
	 */
	private static void makeRootDirectory(String filePath) throws Exception
	{
		File file = new File(filePath);
		if (file.exists() == false)
		{
			// mkdirs also creates any missing parent folders.
			file.mkdirs();
		}
	}

}
