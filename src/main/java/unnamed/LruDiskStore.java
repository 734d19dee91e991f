/*
 * State is shared through public fields and static helpers. The constructor replays the journal
 * into the entries map and the size total. put() writes a file and appends a CLEAN line.
 * trimToSize, needsRebuild, rebuild and setOperationCount let an outside task trim the store and
 * compact the journal. rebuild closes the writer and reopens it.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A size-bounded store of files in one directory. A journal records each write and removal;
 * DiskCacheCleanupTask trims the store and compacts the journal.
 */
public final class LruDiskStore {
   public final File directory;
   public final File journalFile;
   public final long maxSize;
   /** File sizes by key, eldest access first. */
   public final LinkedHashMap<String, Long> entries = new LinkedHashMap<>(0, 0.75F, true);
   /**
    * The sum of the sizes in entries. It may go above maxSize until trimToSize runs.
    */
   public long size;
   /**
    * Journal lines read at open plus lines written since. rebuild does not reset it.
    */
   public int operationCount;
   public Writer journalWriter;

   /** Opens the store, reading back the entries its journal records. */
   public LruDiskStore(File directory, long maxSize) throws IOException {
      this.directory = directory;
      this.maxSize = maxSize;
      this.journalFile = new File(directory, "journal");
      // The result is ignored. If the directory can't be made, the FileWriter below throws.
      directory.mkdirs();
      if (journalFile.exists()) {
         try (BufferedReader reader = new BufferedReader(new FileReader(journalFile))) {
            // Each line first removes the key's old size, then CLEAN adds the new one. Example:
            // CLEAN a 10, then CLEAN a 30, then REMOVE a leaves size 10, then 30, then 0. Any word
            // other than CLEAN acts as a removal. A line without a key throws
            // ArrayIndexOutOfBoundsException.
            for (String line; (line = reader.readLine()) != null; operationCount++) {
               String[] parts = line.split(" ");
               Long old = entries.remove(parts[1]);
               size -= old == null ? 0 : old;
               if (parts[0].equals("CLEAN")) {
                  entries.put(parts[1], Long.parseLong(parts[2]));
                  size += Long.parseLong(parts[2]);
               }
            }
         }
      }
      // Opened in append mode, so the replayed lines stay.
      journalWriter = new BufferedWriter(new FileWriter(journalFile, true));
   }

   /** Stores the bytes under the key, replacing what it held. */
   public synchronized void put(String key, byte[] data) throws IOException {
      // The key is used directly as the file name. The file is written before the journal, so a
      // failure in between leaves a file with no CLEAN line.
      try (FileOutputStream out = new FileOutputStream(new File(directory, key))) {
         out.write(data);
      }
      Long old = entries.put(key, (long) data.length);
      // Adds the difference. Example: old 30, new 10 gives size minus 20.
      size += data.length - (old == null ? 0 : old);
      // put() does not trim, so size can go above maxSize until trimToSize runs.
      journal("CLEAN " + key + " " + data.length);
   }

   public synchronized void close() throws IOException {
      // Safe to call twice. A journal() or put() after close throws NullPointerException on the
      // null writer.
      if (journalWriter != null) {
         journalWriter.close();
         journalWriter = null;
      }
   }

   private void journal(String line) throws IOException {
      journalWriter.write(line + "\n");
      // Flushing each line keeps the file on disk in step with the map.
      journalWriter.flush();
      operationCount++;
   }

   /** The journal's writer; null once the store is closed. */
   public static Writer getWriter(LruDiskStore store) {
      return store.journalWriter;
   }

   /** Deletes the least recently used files until the store fits its size. */
   public static void trimToSize(LruDiskStore store) throws IOException {
      // Iteration starts at the least recently used entry. eldest.remove() keeps the map and the
      // iterator consistent.
      Iterator<Map.Entry<String, Long>> eldest = store.entries.entrySet().iterator();
      while (store.size > store.maxSize && eldest.hasNext()) {
         Map.Entry<String, Long> entry = eldest.next();
         // The delete result is ignored, so the size drops even if the file stayed.
         new File(store.directory, entry.getKey()).delete();
         store.size -= entry.getValue();
         eldest.remove();
         store.journal("REMOVE " + entry.getKey());
      }
   }

   /** The journal is worth compacting once it holds 2000 operations and more than one per entry. */
   public static boolean needsRebuild(LruDiskStore store) {
      // Example: 2500 operations and 300 entries gives true, while 1999 operations never does.
      return store.operationCount >= 2000 && store.operationCount >= store.entries.size();
   }

   /** Rewrites the journal with one line per entry. */
   public static void rebuild(LruDiskStore store) throws IOException {
      // The writer is closed before the rewrite. If writing or renaming fails, journalWriter stays
      // null.
      store.close();
      File tmp = new File(store.directory, "journal.tmp");
      try (Writer writer = new BufferedWriter(new FileWriter(tmp))) {
         for (Map.Entry<String, Long> entry : store.entries.entrySet()) {
            writer.write("CLEAN " + entry.getKey() + " " + entry.getValue() + "\n");
         }
      }
      // The new journal is written fully to journal.tmp first, so a failed write leaves the old
      // journal intact.
      if (!tmp.renameTo(store.journalFile)) {
         throw new IOException("Unable to replace " + store.journalFile);
      }
      // operationCount is not reset here. The caller sets it through setOperationCount.
      store.journalWriter = new BufferedWriter(new FileWriter(store.journalFile, true));
   }

   public static void setOperationCount(LruDiskStore store, int count) {
      store.operationCount = count;
   }
}
