/*
 * Builds app directory paths on external storage by appending decoded folder names to a root under
 * Environment.getExternalStorageDirectory(), joined with File.separator. Fields initialize in
 * declaration order, each after the ones it uses, and exportDir and backupDir also read
 * AppConstants.rootFolderName, which initializes AppConstants.
 */
package unnamed;

import android.os.Environment;

import com.syvetor.vipgift.StringDecoder;

import java.io.File;

public interface StoragePaths {

    String externalStorageDir = Environment.getExternalStorageDirectory().getPath();
    /**
     * With external path P and decoded name R, rootDir is P/R where the separator is '/', and each
     * directory below adds one level under it.
     */
    String rootDir = externalStorageDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    String cacheDir = rootDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    String downloadDir = rootDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    String imageDir = rootDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    String logDir = rootDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    String tempDir = rootDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    String dataDir = rootDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * rootFolderName and the decoded suffix are concatenated with no separator between them, so
     * for a folder name A and a suffix B the path ends in rootDir/AB.
     */
    String exportDir = rootDir + File.separator + AppConstants.rootFolderName + StringDecoder.decode(new byte[]{}, new byte[]{});
    String backupDir = rootDir + File.separator + AppConstants.rootFolderName + StringDecoder.decode(new byte[]{}, new byte[]{});
    String configDir = rootDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});

}
