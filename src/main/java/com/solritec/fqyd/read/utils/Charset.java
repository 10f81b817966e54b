package com.solritec.fqyd.read.utils;

/** Text encodings a book file may use. */
public enum Charset {
    GBK,
    UTF8
}
