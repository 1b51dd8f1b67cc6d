/*
 * Runnable that appends the given text to the named file in the given directory through
 * FileUtils.writeAppend, so the write can be queued on a thread pool.
 */
package com.base.task;

import com.base.utils.FileUtils;

public class LogThread implements Runnable {
    private String directory;
    private String fileName;
    private String fileContent;

    public LogThread(String _directory, String _fileName, String _fileContent) {
        this.directory = _directory;
        this.fileName = _fileName;
        this.fileContent = _fileContent;
    }

    @Override
    public void run() {
        FileUtils.writeAppend(directory, fileName, fileContent);
    }
}
