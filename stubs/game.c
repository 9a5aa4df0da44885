/*
 * Stand-in for the native library "game" (the game and its engine, not rebuilt here): the JNI
 * functions that Menu calls. It counts each level set as reached.
 */
#include <jni.h>

static int max_level = 0;

JNIEXPORT void JNICALL Java_com_rennero_runengine_ui_Menu_setCurrentLevel(JNIEnv *env, jclass cls, jint level)
{
	if (level > max_level)
		max_level = level;
}

JNIEXPORT jint JNICALL Java_com_rennero_runengine_ui_Menu_getMaxLevel(JNIEnv *env, jclass cls)
{
	return max_level;
}
