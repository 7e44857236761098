// Stand-in for the screen-casting engine's native library libbjcast_sender, which BJCastModule
// loads: the module's native methods over one plain TCP line protocol to the receiver.
//   sender -> receiver: "HELLO <ip> <port> <sid>", then "VIDEO <size> <pts>" + size bytes, "BYE"
//   receiver -> sender: "MEDIA <videoPort> <audioPort>" (-> openMediaChannel), "IFRAME" (-> reqIFrame),
//                       "FULLSCREEN <n>" (-> notifyFullScreenStatus), "CLOSE" (-> closeMediaChannel)
// A receiver that can't be reached or doesn't answer within 5 s ends in createCtrlSessionFailed.
// nativeInit refuses every licence key (it answers false); the app goes on as its code does with that answer.
// The system property bjcast.receiver=HOST:PORT makes every receiver address go to HOST:PORT
// (which is told the address asked for); without it the receiver's own address is used.
#include <jni.h>
#include <errno.h>
#include <fcntl.h>
#include <stdarg.h>
#include <netdb.h>
#include <poll.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/socket.h>
#include <unistd.h>

#define ERR_CONNECT 1
#define ERR_NO_ANSWER 2

typedef struct {
    long id;
    int fd;
    int closed;
    char ip[128];
    int port;
    char sid[256];
    char target[256];
} session_t;

static JavaVM *vm;
static jobject module;
static session_t *current;
static long lastId;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

JNIEXPORT jint JNI_OnLoad(JavaVM *jvm, void *reserved) {
    vm = jvm;
    return JNI_VERSION_1_6;
}

static void call(JNIEnv *env, const char *name, const char *sig, ...) {
    if (module == NULL) return;
    jclass cls = (*env)->GetObjectClass(env, module);
    jmethodID m = (*env)->GetMethodID(env, cls, name, sig);
    va_list args;
    va_start(args, sig);
    if (sig[strlen(sig) - 1] == 'I') (*env)->CallIntMethodV(env, module, m, args);
    else (*env)->CallVoidMethodV(env, module, m, args);
    va_end(args);
    if ((*env)->ExceptionCheck(env)) (*env)->ExceptionDescribe(env), (*env)->ExceptionClear(env);
    (*env)->DeleteLocalRef(env, cls);
}

static int dial(const char *host, int port) {
    char service[16];
    struct addrinfo hints = {0}, *res = NULL;
    hints.ai_socktype = SOCK_STREAM;
    snprintf(service, sizeof service, "%d", port);
    if (getaddrinfo(host, service, &hints, &res) != 0) return -1;
    int fd = socket(res->ai_family, SOCK_STREAM, 0);
    if (fd >= 0) {
        fcntl(fd, F_SETFL, O_NONBLOCK);
        int r = connect(fd, res->ai_addr, res->ai_addrlen);
        struct pollfd p = {fd, POLLOUT, 0};
        int err = 0;
        socklen_t len = sizeof err;
        if (r != 0 && (errno != EINPROGRESS || poll(&p, 1, 3000) != 1
                || getsockopt(fd, SOL_SOCKET, SO_ERROR, &err, &len) != 0 || err != 0)) {
            close(fd);
            fd = -1;
        } else {
            fcntl(fd, F_SETFL, 0);
        }
    }
    freeaddrinfo(res);
    return fd;
}

/** One line from fd (without its end), or -1 at the end of the stream or after timeoutMs. */
static int readLine(int fd, char *buf, int size, int timeoutMs) {
    int n = 0;
    while (n < size - 1) {
        struct pollfd p = {fd, POLLIN, 0};
        if (poll(&p, 1, timeoutMs) != 1 || read(fd, buf + n, 1) != 1) return -1;
        if (buf[n] == '\n') break;
        n++;
    }
    buf[n] = 0;
    return n;
}

static int sendAll(int fd, const void *data, int size) {
    const char *p = data;
    while (size > 0) {
        ssize_t w = send(fd, p, size, MSG_NOSIGNAL);
        if (w <= 0) return -1;
        p += w;
        size -= w;
    }
    return 0;
}

static int isClosed(session_t *s) {
    pthread_mutex_lock(&lock);
    int closed = s->closed;
    pthread_mutex_unlock(&lock);
    return closed;
}

static void *run(void *arg) {
    session_t *s = arg;
    JNIEnv *env;
    (*vm)->AttachCurrentThread(vm, (void **) &env, NULL);
    char host[256], line[512];
    int port = s->port;
    snprintf(host, sizeof host, "%s", s->target[0] ? s->target : s->ip);
    char *colon = s->target[0] ? strrchr(host, ':') : NULL;
    if (colon) *colon = 0, port = atoi(colon + 1);
    int fd = dial(host, port);
    int answered = 0;
    pthread_mutex_lock(&lock);
    s->fd = fd;
    if (fd >= 0 && s->closed) shutdown(fd, SHUT_RDWR);
    pthread_mutex_unlock(&lock);
    if (fd >= 0) {
        snprintf(line, sizeof line, "HELLO %s %d %s\n", s->ip, s->port, s->sid);
        sendAll(fd, line, strlen(line));
        int vport, aport, full;
        while (readLine(fd, line, sizeof line, answered ? -1 : 5000) >= 0 && !isClosed(s)) {
            if (sscanf(line, "MEDIA %d %d", &vport, &aport) == 2) {
                answered = 1;
                jstring ip = (*env)->NewStringUTF(env, s->ip);
                call(env, "openMediaChannel", "(Ljava/lang/String;II)I", ip, vport, aport);
                (*env)->DeleteLocalRef(env, ip);
            } else if (strcmp(line, "IFRAME") == 0) {
                call(env, "reqIFrame", "()V");
            } else if (sscanf(line, "FULLSCREEN %d", &full) == 1) {
                call(env, "notifyFullScreenStatus", "(I)V", full);
            } else if (strcmp(line, "CLOSE") == 0) {
                call(env, "closeMediaChannel", "()V");
            }
        }
    }
    pthread_mutex_lock(&lock);
    int closed = s->closed;
    if (current == s) current = NULL;
    pthread_mutex_unlock(&lock);
    if (!closed) {
        if (answered) call(env, "closeMediaChannel", "()V");
        else call(env, "createCtrlSessionFailed", "(I)V", fd < 0 ? ERR_CONNECT : ERR_NO_ANSWER);
    }
    if (fd >= 0) close(fd);
    free(s);
    (*vm)->DetachCurrentThread(vm);
    return NULL;
}

static void copy(JNIEnv *env, jstring from, char *to, int size) {
    to[0] = 0;
    if (from == NULL) return;
    const char *c = (*env)->GetStringUTFChars(env, from, NULL);
    snprintf(to, size, "%s", c);
    (*env)->ReleaseStringUTFChars(env, from, c);
}

JNIEXPORT jboolean JNICALL Java_com_ixtavik_project_ctrl_BJCastModule_nativeInit(JNIEnv *env, jobject thiz, jobject props) {
    if (module == NULL) module = (*env)->NewGlobalRef(env, thiz);
    // The engine's licence check: no key is valid here, so every key is refused.
    return JNI_FALSE;
}

JNIEXPORT void JNICALL Java_com_ixtavik_project_ctrl_BJCastModule_nativeDestroyCtrlSession(JNIEnv *env, jobject thiz, jlong id) {
    pthread_mutex_lock(&lock);
    if (current != NULL && current->id == id) {
        current->closed = 1;
        if (current->fd >= 0) {
            sendAll(current->fd, "BYE\n", 4);
            shutdown(current->fd, SHUT_RDWR);
        }
        current = NULL;
    }
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_ixtavik_project_ctrl_BJCastModule_nativeUninit(JNIEnv *env, jobject thiz) {
    pthread_mutex_lock(&lock);
    long id = current != NULL ? current->id : 0;
    pthread_mutex_unlock(&lock);
    Java_com_ixtavik_project_ctrl_BJCastModule_nativeDestroyCtrlSession(env, thiz, id);
}

JNIEXPORT jlong JNICALL Java_com_ixtavik_project_ctrl_BJCastModule_nativeCreateCtrlSession(JNIEnv *env, jobject thiz,
        jstring ip, jint port, jstring sid, jstring password) {
    session_t *s = calloc(1, sizeof *s);
    s->fd = -1;
    s->port = port;
    copy(env, ip, s->ip, sizeof s->ip);
    copy(env, sid, s->sid, sizeof s->sid);
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring key = (*env)->NewStringUTF(env, "bjcast.receiver");
    copy(env, (*env)->CallStaticObjectMethod(env, system, get, key), s->target, sizeof s->target);
    pthread_mutex_lock(&lock);
    if (current != NULL) {
        current->closed = 1;
        if (current->fd >= 0) shutdown(current->fd, SHUT_RDWR);
    }
    s->id = ++lastId;
    current = s;
    pthread_mutex_unlock(&lock);
    jlong id = s->id;
    pthread_t t;
    pthread_create(&t, NULL, run, s);
    pthread_detach(t);
    return id;
}

JNIEXPORT void JNICALL Java_com_ixtavik_project_ctrl_BJCastModule_nativeSendVideo(JNIEnv *env, jobject thiz,
        jbyteArray data, jint size, jlong pts) {
    char head[64];
    snprintf(head, sizeof head, "VIDEO %d %lld\n", (int) size, (long long) pts);
    jbyte *bytes = (*env)->GetByteArrayElements(env, data, NULL);
    pthread_mutex_lock(&lock);
    if (current != NULL && current->fd >= 0 && sendAll(current->fd, head, strlen(head)) == 0) {
        sendAll(current->fd, bytes, size);
    }
    pthread_mutex_unlock(&lock);
    (*env)->ReleaseByteArrayElements(env, data, bytes, JNI_ABORT);
}

JNIEXPORT void JNICALL Java_com_ixtavik_project_ctrl_BJCastModule_nativeModifyCtrlSession(JNIEnv *env, jobject thiz, jlong id, jint type) {
}

JNIEXPORT void JNICALL Java_com_ixtavik_project_ctrl_BJCastModule_nativeProbe(JNIEnv *env, jobject thiz, jstring ip) {
}

JNIEXPORT void JNICALL Java_com_ixtavik_project_ctrl_BJCastModule_nativeSetPlayerMode(JNIEnv *env, jobject thiz, jint type) {
}

JNIEXPORT void JNICALL Java_com_ixtavik_project_ctrl_BJCastModule_nativeSetTranType(JNIEnv *env, jobject thiz, jint type) {
}
