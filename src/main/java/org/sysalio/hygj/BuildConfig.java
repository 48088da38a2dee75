package org.sysalio.hygj;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
