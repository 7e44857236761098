// Stand-in for the screen-casting engine's native library libbjcast_sender, which BJCastModule
// loads: the module's native methods. nativeInit refuses every licence key (it answers false); the
// app goes on as its code does with that answer. An engine that refused its key casts nothing:
// creating a control session ends, on the engine's own thread, in createCtrlSessionFailed, and no
// receiver is contacted.
#include <jni.h>
#include <pthread.h>

#define ERR_NOT_LICENSED 1

static JavaVM *vm;
static long lastId;

JNIEXPORT jint JNI_OnLoad(JavaVM *jvm, void *reserved) {
    vm = jvm;
    return JNI_VERSION_1_6;
}

/** A session's thread: the session fails, as the engine's licence was refused. */
static void *fail(void *module) {
    JNIEnv *env;
    (*vm)->AttachCurrentThread(vm, (void **) &env, NULL);
    jclass cls = (*env)->GetObjectClass(env, module);
    (*env)->CallVoidMethod(env, module, (*env)->GetMethodID(env, cls, "createCtrlSessionFailed", "(I)V"), ERR_NOT_LICENSED);
    if ((*env)->ExceptionCheck(env)) (*env)->ExceptionDescribe(env), (*env)->ExceptionClear(env);
    (*env)->DeleteLocalRef(env, cls);
    (*env)->DeleteGlobalRef(env, module);
    (*vm)->DetachCurrentThread(vm);
    return NULL;
}

JNIEXPORT jboolean JNICALL Java_com_ixtavik_project_ctrl_BJCastModule_nativeInit(JNIEnv *env, jobject thiz, jobject props) {
    // The engine's licence check: no key is valid here, so every key is refused.
    return JNI_FALSE;
}

JNIEXPORT void JNICALL Java_com_ixtavik_project_ctrl_BJCastModule_nativeDestroyCtrlSession(JNIEnv *env, jobject thiz, jlong id) {
    // A session of the refused engine holds nothing to end.
}

JNIEXPORT void JNICALL Java_com_ixtavik_project_ctrl_BJCastModule_nativeUninit(JNIEnv *env, jobject thiz) {
}

JNIEXPORT jlong JNICALL Java_com_ixtavik_project_ctrl_BJCastModule_nativeCreateCtrlSession(JNIEnv *env, jobject thiz,
        jstring ip, jint port, jstring sid, jstring password) {
    pthread_t t;
    pthread_create(&t, NULL, fail, (*env)->NewGlobalRef(env, thiz));
    pthread_detach(t);
    return ++lastId;
}

JNIEXPORT void JNICALL Java_com_ixtavik_project_ctrl_BJCastModule_nativeModifyCtrlSession(JNIEnv *env, jobject thiz, jlong id, jint type) {
}

JNIEXPORT void JNICALL Java_com_ixtavik_project_ctrl_BJCastModule_nativeProbe(JNIEnv *env, jobject thiz, jstring ip) {
}

JNIEXPORT void JNICALL Java_com_ixtavik_project_ctrl_BJCastModule_nativeSetPlayerMode(JNIEnv *env, jobject thiz, jint type) {
}

JNIEXPORT void JNICALL Java_com_ixtavik_project_ctrl_BJCastModule_nativeSetTranType(JNIEnv *env, jobject thiz, jint type) {
}
