/*
 * Packs the files of an app-private working directory into one zip archive under the app's files
 * directory and reports its path. The static initializer resolves both locations once from the
 * application Context, decoding each name inline from position-keyed code points. Every public
 * method calls dispatchStatic, where the code modulo a seed-derived value picks a branch. One
 * branch rebuilds the archive, one opens the zip streams for a source path, and one walks
 * directories recursively, writing each readable and writable file as an entry.
 */
package app.ui;

import android.content.Context;

import com.lansabex.sso.agent.AgentApplication;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InvalidObjectException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipArchiver {

   /**
    * This is the deflate level on the 0 to 9 scale of ZipOutputStream.setLevel.
    */
   public static final int COMPRESSION_LEVEL = 8;
   public static final File workDir;
   public static final File archiveFile;
   /**
    * This sets the chunk size, in bytes, for copying each file into its zip entry.
    */
   public static final int BUFFER_SIZE = 2048;

   static {
      File filesDir = ((Context) AgentApplication.dispatchStatic(58295)).getFilesDir();
      short nameKey = (short) (BitUtil.seed() ^ 0x366b);
      int[] nameChars = new int["".length()];
      CharCursor nameIter = new CharCursor("");
      int nameLen = 0;
      while (nameIter.hasNext()) {
         int point = nameIter.nextCodePoint();
         CharStrategy codec = CharStrategy.forCodePoint(point);
         // The key term nameKey + nameKey + nameLen is subtracted, which is the inverse of what
         // StringCipher.decodeSum adds.
         nameChars[nameLen] = codec.decodeChar(codec.shiftCode(point) - (nameKey + nameKey + nameLen));
         nameLen++;
      }
      archiveFile = new File(filesDir, new String(nameChars, 0, nameLen));

      Context context = (Context) AgentApplication.dispatchStatic(58295);
      short dirKeyA = (short) (BitUtil.seed() ^ 0x526b);
      short dirKeyB = (short) (BitUtil.seed() ^ 0x3a3a);
      int[] dirChars = new int["".length()];
      CharCursor dirIter = new CharCursor("");
      int dirLen = 0;
      while (dirIter.hasNext()) {
         int point = dirIter.nextCodePoint();
         CharStrategy codec = CharStrategy.forCodePoint(point);
         dirChars[dirLen] = codec.decodeChar(codec.shiftCode(point)
               - (KeyTable.codeTable[dirLen % KeyTable.codeTable.length] ^ (dirLen * dirKeyB + dirKeyA)));
         dirLen++;
      }
      // Context.getDir returns the named app-private directory and creates it when absent.
      workDir = context.getDir(new String(dirChars, 0, dirLen), Context.MODE_APPEND);
   }

   public static Object dispatchStatic(final int code, final Object... parameters) {
      try {
         switch (code % (0x15968043 ^ SeedSource.nextSeedInt())) {

            case 3: {
               // Removing the old archive first means a later exists() check only sees output from
               // this run.
               if (archiveFile.exists()) {
                  archiveFile.delete();
               }

               try {
                  zipFile(workDir.getAbsolutePath(),
                        archiveFile.getAbsolutePath());
               } catch (Exception e) {
                  // A zip failure is logged, not thrown, so the caller only learns of it through
                  // the return value.
                  AppLog.dispatch(86373, e);
               }

               // A null result means no archive file exists after the attempt.
               return archiveFile.exists() ? archiveFile.getAbsolutePath() : null;
            }

            case 4: {
               String location = (String) parameters[0];
               String zipFile = (String) parameters[1];

               final File sourceFile = (File) DeviceHelper.dispatch(120911, location);
               // A path that is neither a file nor a directory, such as one that does not exist,
               // raises InvalidObjectException below.
               if (sourceFile.isFile() || sourceFile.isDirectory()) {
                  // Initialization
                  FileOutputStream fileout = null;
                  BufferedOutputStream bufferout = null;
                  ZipOutputStream zipout = null;
                  try {
                     // Write file
                     fileout = new FileOutputStream((File) DeviceHelper.dispatch(120911, zipFile));
                     bufferout = new BufferedOutputStream(fileout);
                     zipout = new ZipOutputStream(bufferout);
                     // The level must be set before any entry is written so that it applies to
                     // every entry.
                     zipout.setLevel(COMPRESSION_LEVEL);

                     // archive files
                     addToZip(sourceFile, location, zipout);

                     // end process
                     zipout.finish();
                  } finally {
                     // release resources
                     if (zipout != null) {
                        // The streams are closed outermost first, so the zip trailer is flushed
                        // before the file closes.
                        zipout.close();
                     }
                     if (bufferout != null) {
                        bufferout.close();
                     }
                     if (fileout != null) {
                        fileout.close();
                     }
                  }
               } else {
                  throw new InvalidObjectException(StringCipher.decodeSum("",
                        (short) (SeedSource.nextSeedInt() ^ 0x1b94)));
               }
               return null;
            }

            case 5: {
               File source = (File) parameters[0];
               String sourceDir = (String) parameters[1];
               ZipOutputStream zipout = (ZipOutputStream) parameters[2];

               // A file that is not both readable and writable is not archived; only its sourceDir
               // is logged.
               if (source.canRead() && source.canWrite()) {
                  if (source.isDirectory()) {
                     // 제외 대상 디렉토리는 압축하지 않음
                     if (source.getName().equalsIgnoreCase(
                           StringCipher.decodeSubtractChain("",
                                 (short) (SeedGenerator.getValue() ^ 0xffffd9fa),
                                 (short) (SeedGenerator.getValue() ^ 0xffff9062)))) {
                        return null;
                     }

                     // 하위 디렉토리 및 파일 리스트 요청
                     final File[] files = source.listFiles();
                     // listFiles returns null on an I/O error or for a non-directory, so such a
                     // directory adds nothing.
                     if (files != null) {
                        for (int i = 0; i < files.length; i++) {
                           // 재귀함수를 호출하여 하위 디렉토리 및 파일을 압축
                           addToZip(files[i], sourceDir, zipout);
                        }
                     }
                  }
                  // 파일이면
                  else {
                     // 이름에 제외 문자열이 포함된 파일은 건너뜀
                     if (source.getName().indexOf(
                           StringCipher.decodeXorMultiply("",
                                 (short) (SeedState.loadCode() ^ 0xffffb2de),
                                 (short) (SeedState.loadCode() ^ 0xffff85e9))) > 0) {
                        return null;
                     }

                     BufferedInputStream bufferin = null;
                     try {
                        // 파일을 읽음
                        final String filePath = source.getAbsolutePath().replace(workDir.getAbsolutePath(), "");
                        final FileInputStream fileinputstream = new FileInputStream(source);
                        bufferin = new BufferedInputStream(fileinputstream);
                        final ZipEntry zipentry = new ZipEntry(filePath);
                        // The entry keeps the file's own modification time instead of the time of
                        // zipping.
                        zipentry.setTime(source.lastModified());
                        zipout.putNextEntry(zipentry);

                        // 버퍼크기
                        final byte[] buffer = new byte[BUFFER_SIZE];
                        int cnt = 0;
                        // read returns -1 at end of file, and each pass writes only the cnt bytes
                        // actually read.
                        while ((cnt = bufferin.read(buffer, 0, BUFFER_SIZE)) != -1) {
                           zipout.write(buffer, 0, cnt);
                        }
                        zipout.closeEntry();
                     } finally {
                        if (bufferin != null) {
                           // Closing the buffered stream also closes the FileInputStream under it.
                           bufferin.close();
                        }
                     }
                  }
               } else {
                  AppLog.dispatch(95006,
                        sourceDir + StringCipher.decodeXorAdd("",
                              (short) (SeedSource.nextSeedInt() ^ 0x2f9)));
               }
               return null;
            }

            default:
               return null;
         }
      } catch (Throwable thrown) {
         // Each throwable, checked or not, is rethrown unchanged rather than wrapped.
         throw rethrow(thrown);
      }
   }

   public static String getArchivePath() {
      // No arguments are passed, so only a branch that reads no parameters can use this code.
      return (String) dispatchStatic(69091);
   }

   public static void zipFile(final String sourceDirectory, final String zipFile) throws Exception {
      dispatchStatic(64774, sourceDirectory, zipFile);
   }

   /**
    * 압축할 파일 및 디렉토리 구분
    * 
    * @param curFile
    *            대상 File
    * @param zipout
    *            Zip Output
    */
   public static void addToZip(File curFile, String sourceDir, ZipOutputStream zipout) throws Exception {
      dispatchStatic(19436, curFile, sourceDir, zipout);
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

}
