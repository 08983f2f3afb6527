// Stand-in for ExoPlayer's DefaultHttpDataSourceFactory: a data source factory for http media; nothing is fetched.
package com.google.android.exoplayer2.upstream;

public final class DefaultHttpDataSourceFactory implements DataSource.Factory {
    public DefaultHttpDataSourceFactory(String userAgent) {
    }
}
