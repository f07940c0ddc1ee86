/*
 * Persists string values as text files named by key, choosing a folder under EXTERNAL_STORAGE when
 * that environment variable is set and otherwise the Library folder under HOME. save and load
 * build the same path for a given key, so a value written by save is found by load; folder_name
 * must be set before either is used on the external-storage branch.
 */
package storage;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class Storage {
	
	public static String folder_name;

	public static void save(String key, String value) {
		File txtFile; 
		
		System.out.println("start saving file");
		
		if (System.getenv("EXTERNAL_STORAGE") != null) {
			System.out.println("Saving on Android");
			File f = new File(System.getenv("EXTERNAL_STORAGE"), folder_name);
			
			if (!f.exists()) {
				f.mkdirs();
			}
			
			txtFile = new File(f, key + ".txt");
			
			try {
				txtFile.createNewFile();
			} catch (IOException e) {
				System.out.println("exception while creating1");
				e.printStackTrace();
			}
			
		 } else {
			 System.out.println("saving on iOS");
			 txtFile = new File(System.getenv("HOME"), "Library/" + key + ".txt");
		 }

		if (!txtFile.exists()) {
			System.out.println("File not exists");
			try {
				System.out.println("try to create file");
				txtFile.createNewFile();
				System.out.println("file created");
			} catch (IOException e) {
				System.out.println("exception while creating2");
				e.printStackTrace();
			}
		}
		
		

		// FileWriter truncates the file, so each save replaces the previous value instead of
		// appending to it.
		try (BufferedWriter output = new BufferedWriter(new FileWriter(txtFile))) {
			output.write(value);
		} catch (IOException e) {
			System.out.println("exception while creating3");
			e.printStackTrace();
		}
	}

	public static String load(String key) {
		String s = null;
		File f;
		
		if (System.getenv("EXTERNAL_STORAGE") != null) {
		
			f = new File(System.getenv("EXTERNAL_STORAGE"), "/" +  folder_name + "/" + key + ".txt");
			if (!f.exists()) {
				// A missing file yields null, not an empty string.
				return s;
			}
		} else {
		
			f = new File(System.getenv("HOME"), "Library/" + key + ".txt");
			if (!f.exists()) {
				return s;
			}
		}
	
		try (BufferedReader br = new BufferedReader(new FileReader(f))) {
			StringBuilder b = new StringBuilder();
			String line = br.readLine();
			// Lines are rejoined with a single newline between them, so a trailing newline is
			// dropped: a file holding "a\nb\n" loads as "a\nb".
			while (line != null) {
				b.append(line);
				line = br.readLine();
				if (line != null) {
					b.append("\n");
				}
			}
			return b.toString();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return s;
	}

}
