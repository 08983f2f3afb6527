/*
 * Runs a BackgroundTask through AsyncTask. load() runs on the worker thread, and deliver() then
 * receives its result on the main thread.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.utils.async;

import android.os.AsyncTask;

/**
 * Util task for Android AsyncTask
 */
public class BackgroundTaskExecutor extends AsyncTask<BackgroundTask, Integer, Object> {

	private BackgroundTask task;

	/**
	 * Only the first task is used, and an empty array fails with ArrayIndexOutOfBoundsException.
	 * The task is kept in a field so onPostExecute can deliver to it.
	 */
	protected Object runTask(BackgroundTask... task) {
		this.task = task[0];
		return this.task.load();
	}

	@Override
	protected Object doInBackground(BackgroundTask... params) {
		return runTask(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		task.deliver(result);
	}
}
