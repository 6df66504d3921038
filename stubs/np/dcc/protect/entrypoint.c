/*
 * Stand-in for the code protector's native library, which holds the bodies of RunnerActivity's
 * native methods in the shipped app and cannot be had. It holds none of their behaviour: it binds
 * each of them so that the host can run the activity. The lifecycle methods call the superclass's
 * method, as Android requires; every other one does nothing and returns 0, false or null.
 */
#include <jni.h>

static jclass base;

static void callSuper(JNIEnv *env, jobject self, const char *name, const char *sig, jobject arg) {
    jmethodID method = (*env)->GetMethodID(env, base, name, sig);
    if (method != NULL) {
        (*env)->CallNonvirtualVoidMethod(env, self, base, method, arg);
    }
}

#define LIFECYCLE(name) \
    static void JNICALL name(JNIEnv *env, jobject self) { callSuper(env, self, #name, "()V", NULL); }
#define LIFECYCLE_WITH(name, type) \
    static void JNICALL name(JNIEnv *env, jobject self, jobject arg) { callSuper(env, self, #name, "(L" type ";)V", arg); }

LIFECYCLE_WITH(onCreate, "android/os/Bundle")
LIFECYCLE_WITH(onConfigurationChanged, "android/content/res/Configuration")
LIFECYCLE(onStart)
LIFECYCLE(onRestart)
LIFECYCLE(onStop)
LIFECYCLE(onPause)
LIFECYCLE(onDestroy)

/* No native here returns a float, so one function returning 0 serves every return type. */
static jlong JNICALL nothing(void) {
    return 0;
}

#define SUPER(name, sig) {#name, sig, (void *) name}
#define NOTHING(name, sig) {#name, sig, (void *) nothing}

static JNINativeMethod methods[] = {
    SUPER(onCreate, "(Landroid/os/Bundle;)V"),
    SUPER(onConfigurationChanged, "(Landroid/content/res/Configuration;)V"),
    SUPER(onStart, "()V"),
    SUPER(onRestart, "()V"),
    SUPER(onStop, "()V"),
    SUPER(onPause, "()V"),
    SUPER(onDestroy, "()V"),
    NOTHING(n, "()Lruntime/InputController;"),
    NOTHING(o, "(ZZZZZ)V"),
    NOTHING(p, "(F)V"),
    NOTHING(q, "(I)V"),
    NOTHING(u, "()V"),
    NOTHING(v, "()V"),
    NOTHING(w, "()V"),
    NOTHING(onNewIntent, "(Landroid/content/Intent;)V"),
    NOTHING(onCreateOptionsMenu, "(Landroid/view/Menu;)Z"),
    NOTHING(onOptionsItemSelected, "(Landroid/view/MenuItem;)Z"),
    NOTHING(onCreateDialog, "(I)Landroid/app/Dialog;"),
    NOTHING(onActivityResult, "(IILandroid/content/Intent;)V"),
    NOTHING(dispatchKeyEvent, "(Landroid/view/KeyEvent;)Z"),
    NOTHING(onKeyLongPress, "(ILandroid/view/KeyEvent;)Z"),
    NOTHING(onKeyDown, "(ILandroid/view/KeyEvent;)Z"),
    NOTHING(onKeyUp, "(ILandroid/view/KeyEvent;)Z"),
    NOTHING(dispatchGenericMotionEvent, "(Landroid/view/MotionEvent;)Z"),
    NOTHING(onWindowFocusChanged, "(Z)V"),
    NOTHING(onAccuracyChanged, "(Landroid/hardware/Sensor;I)V"),
    NOTHING(onSensorChanged, "(Landroid/hardware/SensorEvent;)V"),
    NOTHING(surfaceChanged, "(Landroid/view/SurfaceHolder;III)V"),
    NOTHING(surfaceCreated, "(Landroid/view/SurfaceHolder;)V"),
    NOTHING(surfaceDestroyed, "(Landroid/view/SurfaceHolder;)V"),
    NOTHING(r, "(Lcom/norvevio/seoulexorcist1111/RunnerActivity;)Landroid/view/Display;"),
    NOTHING(s, "(I)Landroid/view/Display$Mode;"),
    NOTHING(t, "()V"),
    NOTHING(x, "(I)V"),
};

JNIEXPORT void JNICALL Java_np_dcc_protect_EntryPoint_stub(JNIEnv *env, jclass entryPoint, jint index) {
    jclass activity = (*env)->FindClass(env, "com/norvevio/seoulexorcist1111/RunnerActivity");
    if (activity == NULL) {
        return;
    }
    base = (*env)->NewGlobalRef(env, (*env)->GetSuperclass(env, activity));
    (*env)->RegisterNatives(env, activity, methods, sizeof methods / sizeof methods[0]);
}
