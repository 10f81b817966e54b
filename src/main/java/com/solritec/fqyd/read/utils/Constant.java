package com.solritec.fqyd.read.utils;

import java.io.File;

import app.support.FileUtils;

/** Fixed values shared by the reading code. */
public class Constant {
    /** Folder of downloaded chapter files, one sub-folder per book; ends with a separator. */
    public static final String BOOK_CACHE_PATH = FileUtils.getCacheDirectory() + File.separator + "book_cache" + File.separator;
}
