/*
 * Static helpers that read chapter text from raw resources and read or write small text files in
 * the app's private storage. read_per_file returns null for a missing or unreadable file, which
 * the menu treats as no saved position. write_per_file returns 0 on success and 1 on failure.
 */
package com.sk.bible;

import android.content.Context;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileR {
	
    public static String readf(Context con, int resId) {
    	InputStream inputStream = con
    			.getApplicationContext().getResources()
    			.openRawResource(resId);
    	ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    	int i;
    	try {
    		// Copies one byte at a time until read returns -1. On an I/O error the bytes read so
    		// far are still returned.
    		i = inputStream.read();
    		while (i != -1)
    		{
    			byteArrayOutputStream.write(i);
    			i = inputStream.read();
    		}
    		inputStream.close();
    	} catch (IOException e) {
    		e.printStackTrace();
    	}
    	// The bytes are decoded with the platform default charset.
    	return byteArrayOutputStream.toString();
    }
    
    public static String read_per_file(String filename, Context con)
    {
      StringBuilder sb_content = new StringBuilder();
      try {
    	  FileInputStream fis = con.openFileInput(filename);
    	  InputStreamReader in = new InputStreamReader(fis);
    	  BufferedReader br = new BufferedReader(in);
    	  String tmp;
		  while ((tmp = br.readLine()) != null){
			  // readLine strips line endings, so each line gets a newline again and the last line
			  // always ends with one.
			  sb_content.append(tmp).append("\n");
		  }
		  fis.close();
      } catch (FileNotFoundException e) {
    	  return null;
      } catch (IOException e) {
    	  return null;
      }
      return sb_content.toString();
    }
    
    public static int write_per_file(String string, String filename, Context con) {
    	try {
    		// MODE_PRIVATE replaces the file's whole content, so each save overwrites the previous
    		// position.
    		FileOutputStream fos = con.openFileOutput(filename, Context.MODE_PRIVATE);
    		fos.write(string.getBytes());
    		fos.close();
    	} catch (FileNotFoundException e) {
    		return 1;
    	} catch (IOException e) {
    		return 1;
    	}
    	return 0;
    }
}
