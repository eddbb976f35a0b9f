/*
 * Stand-in for the native game engine, libPuppyJni.so, which is not part of this project.
 * It implements every native method of com.calralix.jni: each prints one line through Java's
 * System.out, the method's name and its arguments, so a run or a test reads what the engine
 * was told.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

#define LINE_SIZE 2048

static void add(char *line, const char *text)
{
	size_t len = strlen(line);
	snprintf(line + len, LINE_SIZE - len, "%s%s", line[len - 1] == '(' ? "" : ", ", text);
}

static void addString(JNIEnv *env, char *line, jstring s)
{
	if (s == NULL) {
		add(line, "null");
		return;
	}
	const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
	add(line, chars);
	(*env)->ReleaseStringUTFChars(env, s, chars);
}

static void addBool(char *line, jboolean b)
{
	add(line, b ? "true" : "false");
}

static void addInt(char *line, jint i)
{
	char text[16];
	snprintf(text, sizeof text, "%d", (int) i);
	add(line, text);
}

static void say(JNIEnv *env, char *line)
{
	strncat(line, ")", LINE_SIZE - strlen(line) - 1);
	jclass system = (*env)->FindClass(env, "java/lang/System");
	jfieldID outField = (*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;");
	jobject out = (*env)->GetStaticObjectField(env, system, outField);
	jclass printStream = (*env)->GetObjectClass(env, out);
	jmethodID println = (*env)->GetMethodID(env, printStream, "println", "(Ljava/lang/String;)V");
	(*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, line));
}

#define BEGIN(name) char line[LINE_SIZE] = #name "("

JNIEXPORT void JNICALL Java_com_calralix_jni_JNICommonNotify_notifySizeChanged(JNIEnv *env, jclass c,
		jint x, jint y, jint width, jint height)
{
	BEGIN(notifySizeChanged);
	addInt(line, x);
	addInt(line, y);
	addInt(line, width);
	addInt(line, height);
	say(env, line);
}

JNIEXPORT void JNICALL Java_com_calralix_jni_JNICommonNotify_notifyConfigurationChanged(JNIEnv *env, jclass c)
{
	BEGIN(notifyConfigurationChanged);
	say(env, line);
}

JNIEXPORT void JNICALL Java_com_calralix_jni_JNICommonNotify_notifyWifiStateChanged(JNIEnv *env, jclass c,
		jboolean isWifiOn)
{
	BEGIN(notifyWifiStateChanged);
	addBool(line, isWifiOn);
	say(env, line);
}

JNIEXPORT void JNICALL Java_com_calralix_jni_JNIKeyboardNotify_notifyKeyboardTxt(JNIEnv *env, jclass c, jstring txt)
{
	BEGIN(notifyKeyboardTxt);
	addString(env, line, txt);
	say(env, line);
}

JNIEXPORT void JNICALL Java_com_calralix_jni_JNIKeyboardNotify_notifyKeyboardWillHide(JNIEnv *env, jclass c)
{
	BEGIN(notifyKeyboardWillHide);
	say(env, line);
}

JNIEXPORT void JNICALL Java_com_calralix_jni_JNILoginNotify_notifyInitDone(JNIEnv *env, jclass c)
{
	BEGIN(notifyInitDone);
	say(env, line);
}

JNIEXPORT void JNICALL Java_com_calralix_jni_JNILoginNotify_notifyPushClientId(JNIEnv *env, jclass c,
		jstring clientId)
{
	BEGIN(notifyPushClientId);
	addString(env, line, clientId);
	say(env, line);
}

JNIEXPORT void JNICALL Java_com_calralix_jni_JNILoginNotify_notifyShowLoginWindow(JNIEnv *env, jclass c)
{
	BEGIN(notifyShowLoginWindow);
	say(env, line);
}

JNIEXPORT void JNICALL Java_com_calralix_jni_JNILoginNotify_notifyNeedRelogin(JNIEnv *env, jclass c)
{
	BEGIN(notifyNeedRelogin);
	say(env, line);
}

JNIEXPORT void JNICALL Java_com_calralix_jni_JNILoginNotify_notifyNeedAutoRelogin(JNIEnv *env, jclass c,
		jstring channelId, jstring userId, jstring userName, jstring token, jstring productCode,
		jstring channelUserId, jstring phoneInfo)
{
	BEGIN(notifyNeedAutoRelogin);
	addString(env, line, channelId);
	addString(env, line, userId);
	addString(env, line, userName);
	addString(env, line, token);
	addString(env, line, productCode);
	addString(env, line, channelUserId);
	addString(env, line, phoneInfo);
	say(env, line);
}

JNIEXPORT void JNICALL Java_com_calralix_jni_JNILoginNotify_notifyLogin(JNIEnv *env, jclass c, jboolean isSuc,
		jstring channelId, jstring userId, jstring userName, jstring token, jstring productCode,
		jstring channelUserId, jstring phoneInfo)
{
	BEGIN(notifyLogin);
	addBool(line, isSuc);
	addString(env, line, channelId);
	addString(env, line, userId);
	addString(env, line, userName);
	addString(env, line, token);
	addString(env, line, productCode);
	addString(env, line, channelUserId);
	addString(env, line, phoneInfo);
	say(env, line);
}

JNIEXPORT void JNICALL Java_com_calralix_jni_JNIPayNotify_notifyPayOrderFinish(JNIEnv *env, jclass c,
		jboolean isSuc, jstring orderId, jstring pid)
{
	BEGIN(notifyPayOrderFinish);
	addBool(line, isSuc);
	addString(env, line, orderId);
	addString(env, line, pid);
	say(env, line);
}
