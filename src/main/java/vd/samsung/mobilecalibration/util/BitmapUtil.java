/*
 * Copies a bitmap's pixels into a new ARGB_8888 bitmap by staging them in a memory-mapped temp
 * file on external storage. If the file cannot be opened or mapped, it returns null. Both methods
 * use the same file path and the same steps. copyBitmap also recycles the source, while
 * copyBitmapOriNotClear leaves it usable.
 */
package vd.samsung.mobilecalibration.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public class BitmapUtil {

    public static Bitmap copyBitmap(Bitmap src) {
	Logger.addDebug("BitmapUtil","copyBitmap");
      
      RandomAccessFile memoryMappedFile  ;
			try {           
            // The parent folder is created first so that opening the file in "rw" mode can create
            // the file itself.
            File f = new File("/mnt/sdcard/ColorExpertPro/temp.txt");
				f.getParentFile().mkdirs();
				memoryMappedFile = new RandomAccessFile(f, "rw");
		    	final int width = src.getWidth();
				final int height = src.getHeight();

				FileChannel  fc = memoryMappedFile.getChannel();
				// The mapping spans four bytes per pixel, so a 1920 by 1080 source maps 8,294,400
				// bytes, and the file grows to that size if it is shorter.
				MappedByteBuffer data = fc.map(FileChannel.MapMode.READ_WRITE, 0, width * height * 4);
				src.copyPixelsToBuffer(data);
			Logger.addDebug("BitmapUtil","copyBitmap1");
				// The source is recycled only after its pixels are in the buffer, so callers must
				// not use it after this method returns.
				src.recycle();
				Logger.addDebug("BitmapUtil","copyBitmap2");
				Logger.addDebug("BitmapUtil","copyBitmap");
				Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
				// copyPixelsToBuffer left the position at the end of the written pixels, so it is
				// rewound before reading them back.
				data.position(0);
				bitmap.copyPixelsFromBuffer(data);
            fc.close();
				memoryMappedFile.close();
            return bitmap;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }           
        
        return null;
    }
    
	/**
	 * Makes the same copy as copyBitmap, but the source bitmap is not recycled and stays usable by
	 * the caller.
	 */
	public static Bitmap copyBitmapOriNotClear(Bitmap src) {
        
        RandomAccessFile memoryMappedFile  ;
			try {           
            File f = new File("/mnt/sdcard/ColorExpertPro/temp.txt");
				f.getParentFile().mkdirs();
				memoryMappedFile = new RandomAccessFile(f, "rw");
		    	final int width = src.getWidth();
				final int height = src.getHeight();

				FileChannel  fc = memoryMappedFile.getChannel();
				MappedByteBuffer data = fc.map(FileChannel.MapMode.READ_WRITE, 0, width * height * 4);
				src.copyPixelsToBuffer(data);

				Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
				data.position(0);
				bitmap.copyPixelsFromBuffer(data);
            fc.close();
				memoryMappedFile.close();
            return bitmap;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }           
        
        return null;
    } 
}
