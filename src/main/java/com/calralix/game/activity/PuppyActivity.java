/*
 * Hosts the native game and acts as the bridge between native code, the SDKProxy singleton,
 * analytics, push and sound. Static entry points reach the live activity through the static
 * instance field and usually post work to evHandler, which runs on the main looper. SDK login and
 * pay callbacks post their results back, and those results go to native code through the JNI
 * notify classes. Startup runs in a fixed order: onCreate sets instance, and preCreate decides
 * whether afterCreate runs. afterCreate builds the handler, sound and listeners, then opens
 * SplashActivity after one second, and SplashActivity later calls initMainActivity. Lifecycle
 * callbacks are forwarded to SDKProxy, and onDestroy ends the process.
 */
package com.calralix.game.activity;

import android.app.AlarmManager;
import android.app.NativeActivity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Toast;

import com.calralix.game.push.PushNotifyMgr;
import com.calralix.game.sdk.SDKExitListener;
import com.calralix.game.sdk.SDKInitListener;
import com.calralix.game.sdk.SDKPayInfo;
import com.calralix.game.sdk.SDKProxy;
import com.calralix.game.sdk.SDKUser;
import com.calralix.game.sdk.login.LoginListener;
import com.calralix.game.sdk.pay.PayListener;
import com.calralix.game.tgqy.muzhiyouwan.R;
import com.calralix.game.util.Constants;
import com.calralix.game.util.SoundManager;
import com.calralix.game.util.Util;
import com.calralix.game.views.MainView;
import com.calralix.jni.JNICommonNotify;
import com.calralix.jni.JNIKeyboardNotify;
import com.calralix.jni.JNILoginNotify;
import com.calralix.jni.JNIPayNotify;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

public class PuppyActivity extends NativeActivity {

	/**
	 * Holds the native library directory of this activity's application, or "." when the activity
	 * info lookup fails.
	 */
	public String nativeLibPath;
	/**
	 * Created only in afterCreate and bound to the main looper; most posting methods use
	 * instance.evHandler, so they need afterCreate to have run.
	 */
	public Handler evHandler;
	/**
	 * Set by the first onCreate and cleared in onDestroy; every static entry point that reaches an
	 * activity method goes through this field.
	 */
	public static PuppyActivity instance = null;
	public SoundManager soundMgr;
	/**
	 * Set to true in onStart and to false at the start of onStop.
	 */
	public boolean isVisible = true;
	/**
	 * Holds the last text passed to commitKeyboardText and is returned by getKeyboardText; it is
	 * null until the first commit.
	 */
	private String keyboardTxt;

	/**
	 * Reset to 0 after an exit, so the next back press shows the prompt again.
	 */
	private long touchTime = 0;    //记录第一次点击的时间

	public static WebView webView = null;

	/**
	 * Set by submitRoleInfo; onRoleLevelUp updates it only once it is non-null.
	 */
	public static TDGAAccount tdgaAccount = null;
	public static boolean webviewInited = false;
	/**
	 * Static reference to the view inflated from R.layout.main in afterCreate.
	 */
	public static MainView mainView;

	private void initSound() {
		soundMgr = new SoundManager();
	}

	public void afterCreate() {
		setContentView(R.layout.main);
		mainView = (MainView) this.findViewById(R.id.view_main);

		// Runnables posted to this handler run on the UI thread whichever thread posted them,
		// which is why the login, pay and JNI callbacks below go through it.
		evHandler = new Handler(this.getMainLooper());

		try {
			ActivityInfo ai = getPackageManager().getActivityInfo(
					getIntent().getComponent(), PackageManager.GET_META_DATA);
			nativeLibPath = ai.applicationInfo.nativeLibraryDir;
		} catch (PackageManager.NameNotFoundException e) {
			// Without a package lookup the current directory is used as a fallback library path.
			nativeLibPath = ".";
			System.out.println(e.getMessage());
		}

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		initSound();

		// 延迟显示闪屏界面
		evHandler.postDelayed(new Runnable() {

			@Override
			public void run() {

				PuppyActivity.this.runOnUiThread(new Runnable() {

					@Override
					public void run() {

						Intent intent = new Intent();
						// 将要显示欢迎界面的Activity（SplashActivity)压入
						intent.setClass(PuppyActivity.this, SplashActivity.class);
						// The splash is started with request code 0, the same code the keyboard
						// and notice screens use, so onActivityResult cannot tell these screens
						// apart by request code.
						startActivityForResult(intent, 0);
					}
				});
			}
		}, 1000);

		// Both login outcomes are handed to native code through commitLoginResult; a failure sends
		// an SDKUser whose fields are all empty strings, so native code gets empty values rather
		// than nulls.
		SDKProxy.getInstance().setLoginListener(this, new LoginListener() {

			@Override
			public void onLoginSuccess(SDKUser user, Object param) {
				PuppyActivity.this.commitLoginResult(true, user);
				try {
					// 登录成功提示
					instance.evHandler.post(new Runnable() {

						@Override
						public void run() {
							Toast.makeText(PuppyActivity.this,
									getResources().getString(R.string.login_success),
									Toast.LENGTH_SHORT).show();
						}
					});

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onLoginFailed(String reason, Object param) {
				final String msg = reason;
				PuppyActivity.this.commitLoginResult(false, new SDKUser("", "", "", "", "", ""));
				try {
					// 输出错误信息
					instance.evHandler.post(new Runnable() {

						@Override
						public void run() {
							Toast.makeText(PuppyActivity.this, msg, Toast.LENGTH_SHORT)
									.show();
						}
					});

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onLogout(Object param) {
			}
		});

		// 初始化充值回调监听器
		SDKProxy.getInstance().initPay(this, "元宝", new PayListener() {

			@Override
			public void onPaySuccess(SDKPayInfo pInfo, Object param) {
				// The SDK's param object is cast to String and passed on as the product id that
				// native code uses to match the order.
				String pid = (String)param;
				PuppyActivity.this.commitPayOrderResult(true, pInfo, pid);
			}

			@Override
			public void onPayFailed(String reason, Object param) {
				String pid = (String)param;
				final String msg = reason;
				// On failure no SDKPayInfo is passed, and doCommitPayOrderResult reads payInfo
				// only on the success path.
				PuppyActivity.this.commitPayOrderResult(false, null, pid);
				try {
					// An empty reason still reports the failure to native code but shows no toast.
					if(!msg.equals(""))
					{
						// 输出错误信息
						instance.evHandler.post(new Runnable() {

							@Override
							public void run() {
								Toast.makeText(PuppyActivity.this, msg,
										Toast.LENGTH_SHORT).show();
							}

						});
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		// Analytics and push setup sit in their own try block, so a failure there is only printed
		// and does not undo the work done above.
		try {
			TalkingDataGA.init(this, "YOUR_TALKINGDATA_APP_ID", SDKProxy.getInstance().getChannelId());
			PushNotifyMgr.init(this);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * instance is assigned only when it is empty, so a second PuppyActivity does not replace the
	 * one that native calls already reach.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// set be used for jni
		if (instance == null)
			instance = this;

		// When preCreate fails, afterCreate never runs, so evHandler, soundMgr and the listeners
		// stay null.
		if (!SDKProxy.getInstance().preCreate(this)) {
			Log.d("preCreate", "return fail");
		} else {
			Log.d("preCreate", "return ok");
			afterCreate();
		}
	}

	// 显示登录界面
	public void startLoginActivity(final String param) {
		// Login is posted to the main thread so native callers on other threads can trigger it.
		instance.evHandler.post(new Runnable() {
			@Override
			public void run() {
				SDKProxy.getInstance().login(PuppyActivity.this, param);
			}
		});
	}

	// 显示充值界面
	public void startPayActivity(final String pid, final int total, final int count, final String param) {

		instance.evHandler.post(new Runnable() {
			@Override
			public void run() {
				// The SDK receives the arguments in a different order from this method's
				// parameters: total, count, pid, then param.
				SDKProxy.getInstance().pay(PuppyActivity.this, total, count, pid, param);
			}
		});
	}

	// 启动keyboard界面
	public void startKeyBoardActivity(final String content, final int maxlen) {
		// Unlike the other launchers this uses runOnUiThread, so it does not depend on evHandler;
		// the original text and the length limit travel as the "originContent" and "maxlen"
		// extras.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent();
				intent.setClass(PuppyActivity.this, KeyboardActivity.class);
				Bundle bl = new Bundle();
				bl.putString("originContent", content);
				bl.putInt("maxlen", maxlen);
				intent.putExtras(bl);
				PuppyActivity.this.startActivityForResult(intent, 0);
			}
		});
	}

	// 启动公告界面
	public void startGonggaoActivity(final String url) {
		instance.evHandler.post(new Runnable() {
			@Override
			public void run() {
				// The notice screen receives its page address in the "url" extra.
				Intent intent = new Intent();
				intent.setClass(PuppyActivity.this, GonggaoActivity.class);
				Bundle bl = new Bundle();
				bl.putString("url", url);
				intent.putExtras(bl);
				PuppyActivity.this.startActivityForResult(intent, 0);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK is inspected, and its "newContent" extra is just logged; results with any
		// code are then passed on to SDKProxy.
		switch (resultCode) {
			case RESULT_OK:
				// 接受子窗口返回的内容
				String newContent = data.getExtras().getString("newContent");
				System.out.println("-----------------" + newContent);

				break;
			default:
				break;
		}

		SDKProxy.getInstance().onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// SplashActivity.startMainActivity sends this command with FLAG_ACTIVITY_REORDER_TO_FRONT,
		// so it arrives here on the existing activity and tells native code to open the login
		// window.
		if (Constants.COMMAND_SHOW_SDK_LOGIN_WINDOW.equals(intent.getStringExtra(Constants.command)))
			JNILoginNotify.notifyShowLoginWindow();

		SDKProxy.getInstance().onNewIntent(this, intent);
	}

	// 提交虚拟键盘输入的内容
	public void commitKeyboardText(String content) {
		System.out.println("-----------------" + content);
		keyboardTxt = content;
		// The text is stored before native code is notified, so a getKeyboardText call made during
		// that notification already sees it.
		JNIKeyboardNotify.notifyKeyboardTxt(content);
	}

	// 向jni提交充值单结果
	private void doCommitPayOrderResult(boolean isSuccess, SDKPayInfo payInfo, String pid) {
		// A success sends the SDK order id, and a failure sends an empty order id; the product id
		// is sent in both cases.
		if (isSuccess) {
			System.out.println("------------- SDK pay order success ---------------");
			JNIPayNotify.notifyPayOrderFinish(true, payInfo.getOrderId(), pid);
		} else {
			System.out.println("------------- SDK pay order fail ---------------");
			JNIPayNotify.notifyPayOrderFinish(false, "", pid);
		}
	}

	// 向jni提交充值单结果
	public void commitPayOrderResult(final boolean isSuccess,  final SDKPayInfo payInfo, final String pid) {
		// Posting keeps the JNI notification on the main thread even when the SDK calls back from
		// another thread.
		instance.evHandler.post(new Runnable() {
			@Override
			public void run() {
				PuppyActivity.this.doCommitPayOrderResult(isSuccess, payInfo, pid);
			}
		});
	}

	// 登录成功后将数据传给jni
	private void doCommitLoginResult(boolean isSuccess, SDKUser user) {
		// Phone info is collected and sent with both outcomes; a failure sends six empty user
		// fields followed by it.
		String phoneInfo = Util.getPhoneInfo();
		if (isSuccess) {
			System.out.println("------------- SDK login success --------------");
			JNILoginNotify.notifyLogin(true, user.getChannelID(), user.getUserID(), user.getUserName(), user.getToken(), user.getProductCode(), user.getChannelUserId(), phoneInfo);
		} else {
			System.out.println("------------- SDK login fail ---------------");
			JNILoginNotify.notifyLogin(false, "", "", "", "", "", "", phoneInfo);
		}
	}

	// 登录成功后将数据传给jni
	public void commitLoginResult(final boolean isSuccess, final SDKUser user) {
		// A fresh Handler on the same main looper is used here, which gives the same thread as
		// evHandler.
		new Handler(PuppyActivity.instance.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				PuppyActivity.this.doCommitLoginResult(isSuccess, user);
			}
		});
	}

	// 初始化SDK
	public void initMainActivity() {
		// Called by SplashActivity.startMainActivity. Success and failure both send
		// notifyInitDone, and the splash also sends it on its own timer, so native code can
		// receive it more than once and must not rely on a single call.
		try {
			SDKProxy.getInstance().onCreate(this, new SDKInitListener() {

				@Override
				public void onInitSuccess() {
					// SDK 初始化成功
					JNILoginNotify.notifyInitDone();
				}

				@Override
				public void onInitFail() {
					// SDK 初始化失败
					Log.e("SDK onCreate", "init SDK fail!");
					JNILoginNotify.notifyInitDone();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void doSubmitRoleInfo(String roleId, String roleName, int level, int serverId, String serverName) {
		SDKProxy.getInstance().submitRoleInfo(roleId, roleName, level, serverId, serverName);
	}

	public String getKeyboardText() {
		return keyboardTxt;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		System.out.println("------------ onConfigurationChanged --------------");
		super.onConfigurationChanged(newConfig);
		// Native code is told about the change before SDKProxy handles it.
		JNICommonNotify.notifyConfigurationChanged();

		SDKProxy.getInstance().onConfigurationChanged(this, newConfig);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		SDKProxy.getInstance().onSaveInstanceState(this, outState);
	}

	@Override
	protected void onStart() {
		super.onStart();

		SDKProxy.getInstance().onStart(this);
		isVisible = true;
	}

	@Override
	protected void onRestart() {
		super.onRestart();

		SDKProxy.getInstance().onRestart(this);
	}

	@Override
	protected void onResume() {
		System.out
				.println("------------------- activity onResume ----------------------");
		super.onResume();
		try {
			// soundMgr is null when afterCreate did not run or after onDestroy, hence the check.
			if (soundMgr != null)
				soundMgr.resumeAllSound();
			SDKProxy.getInstance().onResume(this);

			TalkingDataGA.onResume(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPause() {
		System.out.println("------------------- activity onPause ----------------------");
		super.onPause();
		try {
			if (soundMgr != null)
				soundMgr.pauseAllSound();

			SDKProxy.getInstance().onPause(this);

			TalkingDataGA.onPause(this);
		} catch (Exception e) {
			e.printStackTrace();
		}


	}

	@Override
	protected void onDestroy() {
		System.out.println("------------------- activity onDestroy ----------------------");

		// The SDK is notified before and after super.onDestroy, through onDestroy and then
		// postDestroy.
		SDKProxy.getInstance().onDestroy(this);
		super.onDestroy();

		SDKProxy.getInstance().postDestroy(this);
		if (soundMgr != null)
			soundMgr.destroy();
		soundMgr = null;

		// Clearing instance stops later static calls from reaching this destroyed activity.
		instance = null;

		// The whole process is killed, so no static state carries over, and the restart alarm set
		// by restart relaunches into a fresh process.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	@Override
	protected void onStop() {
		System.out.println("------------------- activity onStop ----------------------");
		// isVisible is cleared before SDKProxy and the framework handle the stop.
		isVisible = false;

		SDKProxy.getInstance().onStop(this);
		super.onStop();

	}

	@Override
	public void onBackPressed() {
		SDKProxy.getInstance().onBackPressed(this);
		super.onBackPressed();
	}

	/**
	 * Two back presses within 2000 ms end the game. For example, a first press at t=10000 with
	 * touchTime 0 gives a difference of 10000, which is at least 2000, so it shows the prompt and
	 * stores 10000. A press at 11500 gives 1500, so it resets touchTime and calls terminate.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;
		long waitTime = 2000;

		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& KeyEvent.KEYCODE_BACK == keyCode) {
			long currentTime = System.currentTimeMillis();
			if ((currentTime - touchTime) >= waitTime) {
				Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
				touchTime = currentTime;
			} else {
				touchTime = 0;
				terminate();
			}
		} else {
			ret = super.onKeyDown(keyCode, event);
		}

		// The back key is always consumed here (true), so the framework's default back handling
		// never runs from this path; other keys go to the superclass.
		return ret;
	}

	public void terminate() {
		// Both exit outcomes set RESULT_CLOSE_ALL and finish, which leads to onDestroy and the
		// process kill.
		SDKProxy.getInstance().onDestroy(this, new SDKExitListener() {

			@Override
			public void onExitSuccess() {
				setResult(Constants.RESULT_CLOSE_ALL);
				finish();

			}

			@Override
			public void onExitFail() {
				setResult(Constants.RESULT_CLOSE_ALL);
				finish();
			}
		});
	}

	public void restart() {
		// After a 100 ms delay, an RTC alarm is set to fire the launch intent 10 seconds later,
		// and then the game terminates. The fixed request code, together with FLAG_CANCEL_CURRENT,
		// replaces any earlier pending restart.
		instance.evHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				PuppyActivity ctx = PuppyActivity.this;
				Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getApplicationContext().getPackageName());
				int pendingIntentId = 123456;
				PendingIntent pendingIntent = PendingIntent.getActivity(ctx, pendingIntentId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
				AlarmManager mgr = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
				mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 10000, pendingIntent);
				ctx.terminate();
			}
		}, 100);
	}

	public String getApplicationName() {
		return Util.getApplicationName(this);
	}

	public int getSignatureHashCode() {
		// Stays -1 if the package lookup throws or there is no first signature; only signatures[0]
		// is hashed.
		int res = -1;
		PackageInfo packageInfo = null;
		try {
			packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
			Signature sign = packageInfo.signatures[0];
			res = sign.hashCode();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return res;
	}

	// 显示虚拟键盘
	public static void toggleKeyboard(final NativeActivity act,
									  final String content, final boolean flag, final int maxlen) {
		// A false flag does nothing, since this method only ever opens the keyboard screen.
		if (flag) {
			((PuppyActivity) act).startKeyBoardActivity(content, maxlen);
		}
	}

	public static boolean playSound(NativeActivity nativeActivity,
									AssetFileDescriptor afd, String filename, float lvolume,
									float rvolume, int loop) {
		PuppyActivity act = (PuppyActivity) nativeActivity;
		boolean res = false;

		try {
			SoundManager soundMgr = act.soundMgr;
			// Returns false when soundMgr is null or the play call throws.
			if (soundMgr != null)
				res = soundMgr.playSound(afd, filename, lvolume, rvolume, loop);
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("[sound] playSound failed path: " + filename);
		}

		return res;
	}

	public static boolean playMusic(NativeActivity nativeActivity,
									AssetFileDescriptor afd, float lvolume, float rvolume,
									boolean isLoop) {
		PuppyActivity act = (PuppyActivity) nativeActivity;
		SoundManager soundMgr = act.soundMgr;
		// Unlike playSound, exceptions from SoundManager are not caught here.
		return soundMgr != null ? soundMgr.playMusic(afd, lvolume, rvolume,
				isLoop) : false;
	}

	public static boolean stopMusic(NativeActivity nativeActivity) {
		PuppyActivity act = (PuppyActivity) nativeActivity;
		SoundManager soundMgr = act.soundMgr;
		return soundMgr != null ? soundMgr.stopMusic() : false;
	}

	/**
	 * These static entry points dereference PuppyActivity.instance, so they need an activity that
	 * is alive and not yet destroyed.
	 */
	public static void closeGame() {
		PuppyActivity.instance.terminate();

	}

	public static void logout() {
		Log.d("[PuppyActivity] qmazg","logout");
		SDKProxy.getInstance().logout(PuppyActivity.instance, null);
	}

	public static void showUserCenter() {
		SDKProxy.getInstance().showUserCenter(PuppyActivity.instance);
	}

	public static void restartGame() {
		PuppyActivity.instance.restart();
	}

	public static void showLoginWindow(String param) {
		PuppyActivity.instance.startLoginActivity(param);
	}

	public static void showPayWindow(String pid, int total, int count, String param) {
		PuppyActivity.instance.startPayActivity(pid, total, count, param);
	}

	public static boolean canMakePurchase() {
		return SDKProxy.getInstance().canMakePurchase();
	}

	public static void submitRoleInfo(String roleId, String roleName, int level, int serverId, String serverName) {
		System.out.println("+++++++++++++++++++++++++++++ " + roleId + " " + roleName + " " + level + " " + serverId + " " + serverName);
		PuppyActivity.instance.doSubmitRoleInfo(roleId, roleName, level, serverId, serverName);

		// TD
		tdgaAccount = TDGAAccount.setAccount(roleId);
		// The account is keyed by roleId and cached in tdgaAccount so that later level-ups update
		// it; serverName becomes the analytics game server, and serverId goes only to the SDK.
		tdgaAccount.setAccountType(TDGAAccount.AccountType.REGISTERED);
		tdgaAccount.setLevel(level);
		tdgaAccount.setGameServer(serverName);
		tdgaAccount.setAccountName(roleName);
	}

	public static void onCreateRole(String roleId, String roleName, int level, int serverId, String serverName) {
		SDKProxy.getInstance().onCreateRole(roleId, roleName, level, serverId, serverName);
	}

	public static void setChannelInfo(String token, String channelUid) {
		SDKProxy.getInstance().setAccessToken(token);
		SDKProxy.getInstance().setChannelUid(channelUid);
	}

	public static void setSDKUrlRoot(String url) {
		SDKProxy.getInstance().setUrlRoot(url);
	}

	public static void registerNotification(String id, String title, String message, int delay) {
	}

	/**
	 * The analytics level changes only after submitRoleInfo has created the account, but the SDK
	 * always receives both levels.
	 */
	public static void onRoleLevelUp(int flevel, int tlevel) {
		// tdga
		if (tdgaAccount != null)
			tdgaAccount.setLevel(tlevel);

		SDKProxy.getInstance().onRoleLevelUp(flevel, tlevel);
	}

	/**
	 * The item purchase is recorded with the item name, the quantity and the unit price, in that
	 * order.
	 */
	public static void onConsumeJade(String itemName, int number, int price) {
		// tdga
		TDGAItem.onPurchase(itemName, number, price);
	}

	/**
	 * TDGAVirtualCurrency.onReward takes the amount first and the description second, the reverse
	 * of this method's parameters.
	 */
	public static void onGainJade(String desc, int howmuch) {
		// tdga
		TDGAVirtualCurrency.onReward(howmuch, desc);
	}

	public static void onBeginCopy(String copyName) {
		// tdga
		TDGAMission.onBegin(copyName);
	}

	public static void onFinishCopy(String copyName, boolean isSuccess) {
		// tdga
		if (isSuccess) {
			TDGAMission.onCompleted(copyName);
		} else {
			// A failed copy is always reported with the fixed reason "default".
			TDGAMission.onFailed(copyName, "default");
		}
	}

	/**
	 * Guides and copies both go through TDGAMission, so their ids share one mission namespace.
	 */
	public static void onBeginGuide(String guideId) {
		// tdga
		TDGAMission.onBegin(guideId);
	}

	public static void onFinishGuide(String guideId) {
		// tdga
		TDGAMission.onCompleted(guideId);
	}

	public static void showGonggaoView(int x, int y, int w, int h) {
	}

	public static void hideGonggaoView() {
	}

	/**
	 * The notice screen opens through evHandler, with the address passed in the "url" extra.
	 */
	public static void loadGonggaoUrl(final String url) {
		// 用户公告
		PuppyActivity.instance.startGonggaoActivity(url);
	}

	public static void updateWebView(int x, int y, int w, int h) {
	}

	/**
	 * Both screen size methods read the default display through the instance's window manager, in
	 * pixels.
	 */
	public static int getScreenWidth() {
		WindowManager wm = PuppyActivity.instance.getWindowManager();
		return wm.getDefaultDisplay().getWidth();
	}

	public static int getScreenHeight() {
		WindowManager wm = PuppyActivity.instance.getWindowManager();
		return wm.getDefaultDisplay().getHeight();
	}

	public static boolean isSDKLogin() {
		// sdk
		return SDKProxy.getInstance().isSDKLogin();
	}

	public static String getChannelId() {
		return SDKProxy.getInstance().getChannelId();
	}

	public static void setProductId(String pid, int id) {
		SDKProxy.getInstance().setProductId(pid, id);
	}

	/**
	 * The push helpers all receive the current instance as their context.
	 */
	public static void turnOnPush() {
		PushNotifyMgr.turnOnPush(PuppyActivity.instance);
	}

	public static void turnOffPush() {
		PushNotifyMgr.turnOffPush(PuppyActivity.instance);
	}

	public static String getClientId() {
		return PushNotifyMgr.getClientid(PuppyActivity.instance);
	}

	public static boolean isWifiConnect()
	{
		return Util.isWifiConnect(PuppyActivity.instance);
	}
}
