/*
 * Gives one device id per process and stores it as key-separator-value lines in a text file on
 * external storage, so the id can be read again on later runs. loadOrCreateId uses double-checked
 * locking on a volatile static, so only the first successful call touches the file. All file
 * errors are ignored.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class PersistentIdStore {
	/**
	 * String.split treats this separator as a regular expression.
	 */
	private static final String separator = StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String idFilePath;
	static {
		StringBuilder path = new StringBuilder();
		path.append(Environment.getExternalStorageDirectory().toString());
		path.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
		path.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
		path.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
		idFilePath = path.toString();
	}
	/**
	 * One value is cached for the whole class, not one per key. After the first call, a call with
	 * a different identityKey still returns the first id.
	 */
	private volatile static String cachedId = null;
	// Reads the id stored under the key in the shared file, or writes the Android id there if none is found.
	public static String loadOrCreateId(Context context, String identityKey){
			long __t = System.currentTimeMillis();
			try {
			if(cachedId == null){
				synchronized (PersistentIdStore.class){
					if(cachedId == null){
						File file = new File(idFilePath);
						// If creating the directory or file fails, the error is ignored; the read
						// below then fails and that error is swallowed too.
						if (!file.exists()) {
							File dir = file.getParentFile();
							dir.mkdirs();
							try {
								file.createNewFile();
							} catch (IOException e) {
							}
						}
						try {
							try (BufferedReader br = new BufferedReader(new FileReader(file))) {
								String line = "";
								while ((line = br.readLine()) != null) {
									// This is a prefix match, so key "ab" also matches a line for
									// "abc". The loop does not stop at a match, so the last
									// matching line wins, and only the field after the first
									// separator is used.
									if(line.startsWith(identityKey)) {
										String[] keyValues = line.split(separator);
										if(keyValues.length >= 2){
											cachedId = keyValues[1];
										}
									}
								}

							}
						}
						catch (Exception e) {

						}
						// If no line matched, the Android id is cached and appended on a new line.
						// If the write fails, the id is still returned for this process but will
						// not be found on the next run.
						if(TextUtils.isEmpty(cachedId)){
							cachedId  = DeviceInfo2.getAndroidId(context);
							try {
								try (BufferedWriter bw = new BufferedWriter(new FileWriter(file, true))) {
									bw.newLine();
									bw.write(identityKey + separator + cachedId);
									bw.flush();
								}
							}
							catch (Exception e) {

							}
						}
					}
				}
			}
			return cachedId;
		} finally { {long __j = System.currentTimeMillis() - __t; if (__j > 1666765913236L) {System.out.println(__j + StringDecoder.decode(new byte[] {}, new byte[] {}));}}}
	}
}
