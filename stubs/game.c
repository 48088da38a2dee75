/* Stand-in for the native game library "game": MainPayCB prints the purchase result it gets on System.out. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_org_zj_hygj_Berserker_MainPayCB(JNIEnv *env, jclass cls, jint result)
{
	char line[32];
	jclass system = (*env)->FindClass(env, "java/lang/System");
	jobject out = (*env)->GetStaticObjectField(env, system,
			(*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;"));
	jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, out), "println", "(Ljava/lang/String;)V");

	snprintf(line, sizeof line, "MainPayCB(%d)", result);
	(*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, line));
}
