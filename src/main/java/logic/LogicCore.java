/*
 * Lazily created singleton that starts every backend task on its own new thread. Each public
 * method builds one task object from its arguments, adds the caller's ICallbackListener to it and
 * runs its execute method on a fresh Thread, returning at once. The caller learns the outcome only
 * through that listener, never through a return value. Threads are neither pooled nor joined, so
 * listener calls come from background threads, and requests made together may finish in any order.
 */
package logic;

import core.ICallbackListener;

import sellarix.Mannschaft;

public class LogicCore {

	/**
	 * Created by the first getInstance call and kept for the life of the class.
	 */
	private static LogicCore instance;

	/**
	 * Private, so getInstance is the only way to get an instance.
	 */
	private LogicCore() {

	}

	/**
	 * Creates the instance on the first call and returns that same object on later calls.
	 */
	public static LogicCore getInstance() {
		if (instance == null) {
			instance = new LogicCore();
		}

		return instance;

	}

	/**
	 * The listener is added before the thread starts, so the task already has it when execute
	 * begins.
	 */
	public void GetInitialDataset(int MannschaftsId, int accountId,
			ICallbackListener callback) {
		final GetInitialDataset getDataset = new GetInitialDataset(
				MannschaftsId, accountId);
		getDataset.addListener(callback);
		// One new thread per request; nothing waits on it, so this method returns before execute
		// has run.
		Thread thread = new Thread(new Runnable() {

			public void run() {
				getDataset.execute();
			}
		});
		thread.start();

	}
	
	public void GetAdminSettings(int accountId,
			ICallbackListener callback) {
		final GetAdminSettings getSettings = new GetAdminSettings(
				 accountId);
		getSettings.addListener(callback);
		Thread thread = new Thread(new Runnable() {

			public void run() {
				getSettings.execute();
			}
		});
		thread.start();

	}
	
	
	public void GetScorrerList(Mannschaft mannschaft, ICallbackListener callback){
		final GetScorrerList getScorrer = new GetScorrerList(mannschaft);
		getScorrer.addListener(callback);
		Thread thread = new Thread(new Runnable() {

			public void run() {
				getScorrer.execute();
			}
		});
		thread.start();
	}

	public void GetSpieltage(int mannschaftId, int accountId,
			ICallbackListener callback) {
		final GetSpieltage getSpieltage = new GetSpieltage(mannschaftId,
				accountId);
		getSpieltage.addListener(callback);
		Thread thread = new Thread(new Runnable() {

			public void run() {
				getSpieltage.execute();
			}
		});
		thread.start();

	}
	
	/**
	 * Overload with team and account ids; the shorter overload below passes 0 for both.
	 */
	public void GetLiveTickerDetails(int spieltagsId, int teamId, int accountId,
			ICallbackListener callback) {
		final GetAllLiveTickerDetails getLiveTickerDetails = new GetAllLiveTickerDetails(spieltagsId,teamId, accountId);
		getLiveTickerDetails.addListener(callback);
		Thread thread = new Thread(new Runnable() {

			public void run() {
				getLiveTickerDetails.execute();
			}
		});
		thread.start();

	}
	
	/**
	 * Passes 0 as teamId and accountId to the same task type; how 0 is treated is up to
	 * GetAllLiveTickerDetails.
	 */
	public void GetLiveTickerDetails(int spieltagsId,
			ICallbackListener callback) {
		final GetAllLiveTickerDetails getLiveTickerDetails = new GetAllLiveTickerDetails(spieltagsId,0, 0);
		getLiveTickerDetails.addListener(callback);
		Thread thread = new Thread(new Runnable() {

			public void run() {
				getLiveTickerDetails.execute();
			}
		});
		thread.start();

	}

	public void GetLiveTickerSpiele(int mannschaftId, int accountId,
			ICallbackListener callback) {
		final GetAllLiveTickerSpiele getSpieltage = new GetAllLiveTickerSpiele(
				mannschaftId,  accountId);
		getSpieltage.addListener(callback);
		Thread thread = new Thread(new Runnable() {

			public void run() {
				getSpieltage.execute();
			}
		});
		thread.start();
	}

	public void GetTabelle(Mannschaft mannschaft, ICallbackListener callback) {
		final GetTabelle getTabelle = new GetTabelle(mannschaft);
		getTabelle.addListener(callback);
		Thread thread = new Thread(new Runnable() {

			public void run() {
				getTabelle.execute();
			}
		});
		thread.start();
	}

	public void GetNews(int MannschaftsId, String deviceToken,
			ICallbackListener callback) {
		final GetNews getNews = new GetNews(MannschaftsId, deviceToken);
		getNews.addListener(callback);
		Thread thread = new Thread(new Runnable() {

			public void run() {
				getNews.execute();
			}
		});
		thread.start();
	}

	public void GetNewsById(int NewsId, String deviceToken,
			ICallbackListener callback) {
		// Uses the GetOneNews task for a single news id rather than GetNews.
		final GetOneNews getNews = new GetOneNews(NewsId, deviceToken);
		getNews.addListener(callback);
		Thread thread = new Thread(new Runnable() {

			public void run() {
				getNews.execute();
			}
		});
		thread.start();
	}

	public void GetInitialDatasetWithTeams(int accountId, String deviceToken,
			ICallbackListener callback) {
		final GetInitialDatasetWithTeams getDataset = new GetInitialDatasetWithTeams(
				accountId, deviceToken);
		getDataset.addListener(callback);
		Thread thread = new Thread(new Runnable() {

			public void run() {
				getDataset.execute();
			}
		});
		thread.start();
	}

	public void GetMannschaft(int MannschaftsId, ICallbackListener callback) {
		final GetMannschaft getMannschaft = new GetMannschaft(MannschaftsId);
		getMannschaft.addListener(callback);
		Thread thread = new Thread(new Runnable() {

			public void run() {
				getMannschaft.execute();
			}
		});
		thread.start();
	}

	public void GetAppMannschaften(int accountId, ICallbackListener callback) {
		final GetAppMannschaften getMannschaften = new GetAppMannschaften(
				accountId);
		getMannschaften.addListener(callback);
		Thread thread = new Thread(new Runnable() {

			public void run() {
				getMannschaften.execute();
			}
		});
		thread.start();
	}

	public void GetSettings(int accountId, ICallbackListener callback) {
		final GetSettings settings = new GetSettings(accountId);
		settings.addListener(callback);
		Thread thread = new Thread(new Runnable() {

			public void run() {
				settings.execute();
			}
		});
		thread.start();
	}

	public void GetPlayers(Mannschaft mannschaft, ICallbackListener callback) {
		final GetPlayers getPlayers = new GetPlayers(mannschaft);
		getPlayers.addListener(callback);
		Thread thread = new Thread(new Runnable() {

			public void run() {
				getPlayers.execute();
			}
		});
		thread.start();
	}

	/**
	 * SendSaveNewsAsLiked finishes with the server's success flag and message, or false and
	 * "failed" when an exception is thrown.
	 */
	public void SendSaveNewsAsLike(String deviceToken, int fkNews,
			ICallbackListener callback) {
		final SendSaveNewsAsLiked sendSave = new SendSaveNewsAsLiked(
				deviceToken, fkNews);
		sendSave.addListener(callback);
		Thread thread = new Thread(new Runnable() {

			public void run() {
				sendSave.execute();
			}
		});
		thread.start();
	}

	/**
	 * Here and in the three push methods below, teamId is a String passed unchanged to TableApi,
	 * unlike the int ids used elsewhere.
	 */
	public void RegisterPush(String deviceTyp, String token, String teamId,
			ICallbackListener callback) {
		final RegisterPush register = new RegisterPush(deviceTyp, token, teamId);
		register.addListener(callback);
		Thread thread = new Thread(new Runnable() {

			public void run() {
				register.execute();
			}
		});
		thread.start();
	}

	public void RegisterNewsPush(String deviceTyp, String token, String teamId,
			ICallbackListener callback) {
		final RegisterNewsPush register = new RegisterNewsPush(deviceTyp, token,
				teamId);
		register.addListener(callback);
		Thread thread = new Thread(new Runnable() {

			public void run() {
				register.execute();
			}
		});
		thread.start();
	}

	/**
	 * The unregister calls take only token and team id, with no device type.
	 */
	public void UnregisterPush(String token, String teamId,
			ICallbackListener callback) {
		final UnregisterPush unregister = new UnregisterPush(token, teamId);
		unregister.addListener(callback);
		Thread thread = new Thread(new Runnable() {

			public void run() {
				unregister.execute();
			}
		});
		thread.start();
	}

	public void UnregisterNewsPush(String token, String teamId,
			ICallbackListener callback) {
		final UnregisterNewsPush unregister = new UnregisterNewsPush(token,
				teamId);
		unregister.addListener(callback);
		Thread thread = new Thread(new Runnable() {

			public void run() {
				unregister.execute();
			}
		});
		thread.start();
	}

	public void GetImpressum(int accountId, ICallbackListener callback) {
		final GetImpressum getImpressum = new GetImpressum(accountId);
		getImpressum.addListener(callback);
		Thread thread = new Thread(new Runnable() {

			public void run() {
				getImpressum.execute();
			}
		});
		thread.start();

	}

	/**
	 * page is handed to GetNewsImages unchanged.
	 */
	public void GetNewsImages(int teamId, int page, ICallbackListener callback) {
		final GetNewsImages getNewsImages = new GetNewsImages(teamId, page);
		getNewsImages.addListener(callback);
		Thread thread = new Thread(new Runnable() {

			public void run() {
				getNewsImages.execute();
			}
		});
		thread.start();

	}
}
