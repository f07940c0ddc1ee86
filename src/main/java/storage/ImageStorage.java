package storage;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Keys become file names by turning "/", "." and ":" into "_", so "a/b.c:d" is stored as
 * image_a_b_c_d.png. Keys differing only in those characters share one file.
 */
public class ImageStorage {
	//save Image on Filesystem
	public void saveImage(String s_url,String key) {
		try {
			System.out.println("Save Image on Disk");
			// Create a URL for the desired page
			 URL url = new URL(s_url);

			 //crate key
			 String fileKey = key.replace("/", "_").replace(".", "_").replace(":", "_");
			 
			 // Open the stream returned by the server
			 try (InputStream is = url.openStream();
					 OutputStream os = new FileOutputStream(System.getenv("HOME")+"/Library/image"+fileKey+".png")) {
				 byte[] b = new byte[2048];
				 int length;

				 while ((length = is.read(b)) != -1) {
				     os.write(b, 0, length);
				 }
			 }
		}
		catch (Exception e) {
		    System.out.println("fehler beim schreiben der daten " +e.getStackTrace().toString()+" " +e.getMessage());
		}
	}
	
	//Build the path of the stored image
	public String loadImage(String key) {
		// Stays empty if building the path throws, for example on a null key.
		String path = "";
		try {
			// Must map the key exactly as saveImage does, or the path points elsewhere.
			String fileKey =key.replace("/", "_").replace(".", "_").replace(":", "_");
			path = System.getenv("HOME")+"/Library/image"+fileKey+".png";
			System.out.println(path);
		} catch (Exception e) {
			System.out.println("FEhler beim laden");
		}
		System.out.println("retrun " + path);
		return path;
	}
	
}
