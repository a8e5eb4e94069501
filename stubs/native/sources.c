/*
 * Stand-in for the app's native library "sources" (libsources.so), whose source this repo does not
 * hold. It is built for the JVM by build/build_native.sh (gcc, the JDK's jni.h, Debian's OpenSSL).
 *
 * vd.samsung.socket.SocketConnectManager (instance methods, so the 2nd argument is the jobject):
 * MDC over TCP, plain or secure. A secure device sends "MDCSTART<<TLS>>" on accept, then a TLS
 * handshake runs on the same socket (the device's self-signed certificate is not verified), the
 * client sends the PIN string it is given ("MDCAUTH<<pin>>") and the device answers
 * "MDCAUTH<<PASS>>" or a failure. A plain device sends nothing on accept.
 *   connect/probe timeouts are in seconds (2 and 5 by default), send timeouts in milliseconds.
 *   Return codes: server id > 0, or -1 timeout, -2 socket failure, -3 invalid PIN, -4 PIN locked,
 *   -5 PIN reply error, -6 host name, -7 TLS context, -8 plain (not secure) MDC, -9 TLS failure.
 *   The probe returns 1 for a secure device and -8 for a plain one.
 *   Normal and secure connections share one id space; each close/send call only acts on an id
 *   of its own kind. The IP family is taken from the address itself ("a.b.c.d", "v6[%scope]" or a
 *   host name), so the socketType argument (0 v4, 1 v6) is not needed.
 *   Send returns the one reply frame (AA FF ID LEN ... CHK, or the 2-byte length form), or null on
 *   timeout or a broken connection; the NoReturn variants return an empty array once the frame is
 *   written, or null.
 *
 * vd.samsung.process.ImageProcManager: each function is forwarded to the static method of the same
 * name in vd.samsung.process.ImageProcStandIn (stubs/java), which works on the Mats through
 * OpenCV's Java API.
 */
#include <jni.h>

#include <arpa/inet.h>
#include <errno.h>
#include <fcntl.h>
#include <ifaddrs.h>
#include <net/if.h>
#include <netdb.h>
#include <netinet/in.h>
#include <netinet/tcp.h>
#include <poll.h>
#include <pthread.h>
#include <signal.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/socket.h>
#include <sys/time.h>
#include <time.h>
#include <unistd.h>

#include <openssl/err.h>
#include <openssl/ssl.h>

#define SOCKET_CONNECT_TIMEOUT -1
#define SOCKET_CONNECT_SOCKET_FAIL -2
#define SOCKET_CONNECT_PIN_FAIL -3
#define SOCKET_CONNECT_HIGH_COUNT_FAIL -4
#define SOCKET_CONNECT_RESPONSE_ERR -5
#define SOCKET_CONNECT_HOSTNAME_ERR -6
#define SOCKET_CONNECT_INITCTX_ERR -7
#define SOCKET_CONNECT_NORMAL_MDC_ERR -8
#define SOCKET_CONNECT_SSL_ERR -9

#define SECURE_BANNER "MDCSTART<<TLS>>"
#define MAX_FRAME 65545 /* AA FF ID LENhi LENlo + 65535 + CHK */
#define IDLE_END_MS 300 /* a reply that stops short of its length ends after this pause */

typedef struct conn {
    int id;
    int secure;
    int fd;
    SSL *ssl;
    int refs;
    int closed;
    pthread_mutex_t io;
    struct conn *next;
} conn_t;

static pthread_mutex_t table_lock = PTHREAD_MUTEX_INITIALIZER;
static conn_t *conns;
static int next_id = 1;

static pthread_once_t ctx_once = PTHREAD_ONCE_INIT;
static SSL_CTX *client_ctx;

/* ---------- time ---------- */

static long long now_ms(void) {
    struct timespec ts;
    clock_gettime(CLOCK_MONOTONIC, &ts);
    return (long long) ts.tv_sec * 1000 + ts.tv_nsec / 1000000;
}

/* Connect and probe timeouts come in seconds; values above 100 are taken as milliseconds. */
static int seconds_to_ms(jint timeout, int fallback_s) {
    if (timeout <= 0) return fallback_s * 1000;
    if (timeout > 100) return timeout;
    return timeout * 1000;
}

/* A write to a peer that has gone raises SIGPIPE: keep it from the process while writing. */
static void block_sigpipe(sigset_t *old) {
    sigset_t set;
    sigemptyset(&set);
    sigaddset(&set, SIGPIPE);
    pthread_sigmask(SIG_BLOCK, &set, old);
}

static void unblock_sigpipe(const sigset_t *old) {
    if (!sigismember(old, SIGPIPE)) {
        sigset_t set;
        struct timespec zero = { 0, 0 };
        sigemptyset(&set);
        sigaddset(&set, SIGPIPE);
        while (sigtimedwait(&set, NULL, &zero) > 0) {
        }
        pthread_sigmask(SIG_SETMASK, old, NULL);
    }
}

/* ---------- connection table ---------- */

static void conn_free(conn_t *c) {
    if (c->ssl) SSL_free(c->ssl);
    if (c->fd >= 0) close(c->fd);
    pthread_mutex_destroy(&c->io);
    free(c);
}

static int conn_add(int fd, SSL *ssl, int secure) {
    conn_t *c = calloc(1, sizeof(conn_t));
    if (!c) {
        if (ssl) SSL_free(ssl);
        close(fd);
        return SOCKET_CONNECT_SOCKET_FAIL;
    }
    c->fd = fd;
    c->ssl = ssl;
    c->secure = secure;
    pthread_mutex_init(&c->io, NULL);
    pthread_mutex_lock(&table_lock);
    c->id = next_id++;
    if (next_id <= 0) next_id = 1;
    c->next = conns;
    conns = c;
    pthread_mutex_unlock(&table_lock);
    return c->id;
}

/* Finds an open connection of the given kind and takes a reference on it. */
static conn_t *conn_get(int id, int secure) {
    conn_t *c;
    pthread_mutex_lock(&table_lock);
    for (c = conns; c; c = c->next) {
        if (c->id == id && c->secure == secure && !c->closed) {
            c->refs++;
            break;
        }
    }
    pthread_mutex_unlock(&table_lock);
    return c;
}

static void conn_put(conn_t *c) {
    int release;
    pthread_mutex_lock(&table_lock);
    c->refs--;
    release = c->closed && c->refs == 0;
    pthread_mutex_unlock(&table_lock);
    if (release) conn_free(c);
}

/* Unlinks the matching connections (id < 0: all of that kind); frees them once no send uses them. */
static int conn_close(int id, int secure) {
    conn_t **pp, *c, *release = NULL;
    int count = 0;
    pthread_mutex_lock(&table_lock);
    pp = &conns;
    while ((c = *pp) != NULL) {
        if (c->secure == secure && (id < 0 || c->id == id)) {
            *pp = c->next;
            c->closed = 1;
            if (c->refs == 0) {
                c->next = release;
                release = c;
            } else {
                /* wakes up the send waiting on this socket; the last user frees it */
                shutdown(c->fd, SHUT_RDWR);
            }
            count++;
        } else {
            pp = &c->next;
        }
    }
    pthread_mutex_unlock(&table_lock);
    while (release) {
        c = release->next;
        if (release->ssl) {
            sigset_t old;
            block_sigpipe(&old);
            SSL_shutdown(release->ssl);
            unblock_sigpipe(&old);
        }
        conn_free(release);
        release = c;
    }
    return count;
}

/* ---------- addresses and TCP ---------- */

static int resolve(const char *host, int port, struct sockaddr_storage *sa, socklen_t *len) {
    char buf[256];
    char *pct;
    size_t n = strlen(host);
    memset(sa, 0, sizeof(*sa));
    if (n == 0 || n >= sizeof(buf)) return SOCKET_CONNECT_HOSTNAME_ERR;
    /* "[v6]" */
    if (host[0] == '[' && host[n - 1] == ']') {
        memcpy(buf, host + 1, n - 2);
        buf[n - 2] = 0;
    } else {
        memcpy(buf, host, n + 1);
    }
    struct sockaddr_in *s4 = (struct sockaddr_in *) sa;
    if (inet_pton(AF_INET, buf, &s4->sin_addr) == 1) {
        s4->sin_family = AF_INET;
        s4->sin_port = htons((uint16_t) port);
        *len = sizeof(*s4);
        return 0;
    }
    struct sockaddr_in6 *s6 = (struct sockaddr_in6 *) sa;
    pct = strchr(buf, '%');
    if (pct) *pct = 0;
    if (inet_pton(AF_INET6, buf, &s6->sin6_addr) == 1) {
        s6->sin6_family = AF_INET6;
        s6->sin6_port = htons((uint16_t) port);
        if (pct && pct[1]) {
            unsigned idx = if_nametoindex(pct + 1);
            if (idx == 0) idx = (unsigned) strtoul(pct + 1, NULL, 10);
            s6->sin6_scope_id = idx;
        }
        *len = sizeof(*s6);
        return 0;
    }
    if (pct) *pct = '%';
    struct addrinfo hints, *res = NULL;
    memset(&hints, 0, sizeof(hints));
    hints.ai_socktype = SOCK_STREAM;
    if (getaddrinfo(buf, NULL, &hints, &res) != 0 || !res) return SOCKET_CONNECT_HOSTNAME_ERR;
    memcpy(sa, res->ai_addr, res->ai_addrlen);
    *len = res->ai_addrlen;
    if (sa->ss_family == AF_INET) s4->sin_port = htons((uint16_t) port);
    else s6->sin6_port = htons((uint16_t) port);
    freeaddrinfo(res);
    return 0;
}

static int set_nonblocking(int fd, int on) {
    int fl = fcntl(fd, F_GETFL, 0);
    if (fl < 0) return -1;
    return fcntl(fd, F_SETFL, on ? (fl | O_NONBLOCK) : (fl & ~O_NONBLOCK));
}

/* Returns a connected blocking socket, or -1 (timeout), -2 (socket failure), -6 (host name). */
static int tcp_connect(const char *host, int port, int timeout_ms) {
    struct sockaddr_storage sa;
    socklen_t len;
    int rc = resolve(host, port, &sa, &len);
    if (rc < 0) return rc;
    int fd = socket(sa.ss_family, SOCK_STREAM | SOCK_CLOEXEC, 0);
    if (fd < 0) return SOCKET_CONNECT_SOCKET_FAIL;
    set_nonblocking(fd, 1);
    if (connect(fd, (struct sockaddr *) &sa, len) < 0) {
        if (errno != EINPROGRESS) {
            close(fd);
            return SOCKET_CONNECT_SOCKET_FAIL;
        }
        struct pollfd p = { fd, POLLOUT, 0 };
        int pr;
        do {
            pr = poll(&p, 1, timeout_ms);
        } while (pr < 0 && errno == EINTR);
        if (pr == 0) {
            close(fd);
            return SOCKET_CONNECT_TIMEOUT;
        }
        int err = 0;
        socklen_t el = sizeof(err);
        if (pr < 0 || getsockopt(fd, SOL_SOCKET, SO_ERROR, &err, &el) < 0 || err != 0) {
            close(fd);
            return err == ETIMEDOUT ? SOCKET_CONNECT_TIMEOUT : SOCKET_CONNECT_SOCKET_FAIL;
        }
    }
    set_nonblocking(fd, 0);
    int one = 1;
    setsockopt(fd, IPPROTO_TCP, TCP_NODELAY, &one, sizeof(one));
    return fd;
}

static void set_io_timeout(int fd, int ms) {
    struct timeval tv;
    if (ms < 0) ms = 0;
    tv.tv_sec = ms / 1000;
    tv.tv_usec = (ms % 1000) * 1000;
    setsockopt(fd, SOL_SOCKET, SO_RCVTIMEO, &tv, sizeof(tv));
    setsockopt(fd, SOL_SOCKET, SO_SNDTIMEO, &tv, sizeof(tv));
}

/* ---------- reads and writes on a plain or TLS connection ---------- */

/* 1 readable, 0 timeout, -1 error */
static int wait_readable(int fd, SSL *ssl, int ms) {
    if (ssl && SSL_pending(ssl) > 0) return 1;
    struct pollfd p = { fd, POLLIN, 0 };
    int pr;
    do {
        pr = poll(&p, 1, ms < 0 ? 0 : ms);
    } while (pr < 0 && errno == EINTR);
    return pr;
}

/* >0 bytes, 0 end of stream, -1 error, -2 nothing in time */
static int read_some(int fd, SSL *ssl, unsigned char *buf, int len, long long deadline) {
    for (;;) {
        long long left = deadline - now_ms();
        if (left < 0) left = 0;
        int w = wait_readable(fd, ssl, (int) left);
        if (w < 0) return -1;
        if (w == 0) return -2;
        if (ssl) {
            set_io_timeout(fd, (int) (left > 0 ? left : 1));
            int n = SSL_read(ssl, buf, len);
            if (n > 0) return n;
            int e = SSL_get_error(ssl, n);
            if (e == SSL_ERROR_ZERO_RETURN) return 0;
            if (e == SSL_ERROR_WANT_READ || e == SSL_ERROR_WANT_WRITE) {
                if (now_ms() >= deadline) return -2;
                continue;
            }
            if (e == SSL_ERROR_SYSCALL && n == 0) return 0;
            if (e == SSL_ERROR_SYSCALL && (errno == EAGAIN || errno == EWOULDBLOCK)) return -2;
            return -1;
        } else {
            ssize_t n = recv(fd, buf, (size_t) len, 0);
            if (n > 0) return (int) n;
            if (n == 0) return 0;
            if (errno == EINTR || errno == EAGAIN) continue;
            return -1;
        }
    }
}

static int write_all(int fd, SSL *ssl, const unsigned char *buf, int len) {
    int off = 0;
    if (ssl) set_io_timeout(fd, 5000);
    while (off < len) {
        if (ssl) {
            sigset_t old;
            block_sigpipe(&old);
            int n = SSL_write(ssl, buf + off, len - off);
            unblock_sigpipe(&old);
            if (n <= 0) return -1;
            off += n;
        } else {
            ssize_t n = send(fd, buf + off, (size_t) (len - off), MSG_NOSIGNAL);
            if (n < 0) {
                if (errno == EINTR) continue;
                return -1;
            }
            off += (int) n;
        }
    }
    return 0;
}

/* Drops bytes left from an earlier reply (e.g. one that came after its timeout). */
static void drain(int fd, SSL *ssl) {
    unsigned char tmp[1024];
    set_nonblocking(fd, 1);
    for (;;) {
        if (ssl) {
            if (SSL_pending(ssl) <= 0 && wait_readable(fd, NULL, 0) <= 0) break;
            int n = SSL_read(ssl, tmp, sizeof(tmp));
            if (n <= 0) break;
        } else {
            ssize_t n = recv(fd, tmp, sizeof(tmp), MSG_DONTWAIT);
            if (n <= 0) break;
        }
    }
    set_nonblocking(fd, 0);
}

/*
 * Reads a short "<<...>>" message such as MDCSTART<<TLS>> or MDCAUTH<<PASS>>: up to the second '>'
 * of the closing ">>", byte by byte so nothing after it is consumed.
 * Returns its length, 0 on end of stream, -1 error, -2 nothing in time.
 */
static int read_tag(int fd, SSL *ssl, char *out, int cap, int timeout_ms) {
    long long deadline = now_ms() + timeout_ms;
    int n = 0, gt = 0;
    while (n < cap - 1) {
        unsigned char ch;
        int r = read_some(fd, ssl, &ch, 1, deadline);
        if (r <= 0) {
            if (n > 0) break;
            return r;
        }
        out[n++] = (char) ch;
        if (ch == '>') {
            if (++gt >= 2 && n >= 2 && out[n - 2] == '>') break;
        }
    }
    out[n] = 0;
    return n;
}

static int is_ack(unsigned char b) { return b == 'A' || b == 'N'; }

static int checksum_ok(const unsigned char *f, int total) {
    unsigned s = 0;
    for (int i = 1; i < total - 1; i++) s += f[i];
    return (s & 0xFF) == f[total - 1];
}

/*
 * Expected size of the MDC reply starting at f (n bytes so far), or 0 while it can't be told yet.
 * 1-byte form: AA FF ID LEN 'A'|'N' ... CHK; 2-byte form: AA FF ID LENhi LENlo 'A'|'N' ... CHK.
 */
static int frame_size(const unsigned char *f, int n) {
    if (n < 5) return 0;
    int one = 5 + f[3];
    int one_ok = f[3] >= 2 && is_ack(f[4]);
    if (n < 6) return one_ok ? one : 0;
    int two = 6 + ((f[3] << 8) | f[4]);
    int two_ok = is_ack(f[5]) && ((f[3] << 8) | f[4]) >= 2;
    if (one_ok && two_ok) {
        if (n >= one && checksum_ok(f, one)) return one;
        if (n >= two && checksum_ok(f, two)) return two;
        return n < one ? 0 : (n < two ? 0 : one);
    }
    if (one_ok) return one;
    if (two_ok) return two;
    /* neither layout: take the 1-byte length */
    return one;
}

/* Reads one reply frame. Returns its length, or -2 (nothing in time), -1 (connection broken). */
static int read_frame(int fd, SSL *ssl, unsigned char *buf, int timeout_ms) {
    long long deadline = now_ms() + timeout_ms;
    int n = 0;
    for (;;) {
        long long end = deadline;
        /* once a frame has started, a long pause ends it */
        if (n > 0 && now_ms() + IDLE_END_MS < end) end = now_ms() + IDLE_END_MS;
        int r = read_some(fd, ssl, buf + n, MAX_FRAME - n, end);
        if (r == -2) return n > 0 ? n : -2;
        if (r <= 0) return n > 0 ? n : -1;
        n += r;
        /* skip anything before the header byte */
        int start = 0;
        while (start < n && buf[start] != 0xAA) start++;
        if (start > 0) {
            memmove(buf, buf + start, (size_t) (n - start));
            n -= start;
        }
        int want = frame_size(buf, n);
        if (want > 0 && n >= want) return want;
        if (n >= MAX_FRAME) return n;
    }
}

/* ---------- TLS ---------- */

static void init_ctx(void) {
    OPENSSL_init_ssl(0, NULL);
    client_ctx = SSL_CTX_new(TLS_client_method());
    if (!client_ctx) return;
    /* the device's certificate is self-signed: it is not verified */
    SSL_CTX_set_verify(client_ctx, SSL_VERIFY_NONE, NULL);
    SSL_CTX_set_security_level(client_ctx, 0);
    SSL_CTX_set_min_proto_version(client_ctx, TLS1_VERSION);
    SSL_CTX_set_mode(client_ctx, SSL_MODE_AUTO_RETRY);
}

/* ---------- JNI helpers ---------- */

static char *dup_jstring(JNIEnv *env, jstring s) {
    if (!s) return NULL;
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    if (!c) return NULL;
    char *r = strdup(c);
    (*env)->ReleaseStringUTFChars(env, s, c);
    return r;
}

static unsigned char *copy_bytes(JNIEnv *env, jbyteArray data, jint data_len, int *out_len) {
    if (!data) return NULL;
    jsize n = (*env)->GetArrayLength(env, data);
    if (data_len > 0 && data_len < n) n = data_len;
    unsigned char *buf = malloc(n > 0 ? (size_t) n : 1);
    if (!buf) return NULL;
    (*env)->GetByteArrayRegion(env, data, 0, n, (jbyte *) buf);
    *out_len = n;
    return buf;
}

static jbyteArray to_jbytes(JNIEnv *env, const unsigned char *buf, int n) {
    jbyteArray a = (*env)->NewByteArray(env, n);
    if (a && n > 0) (*env)->SetByteArrayRegion(env, a, 0, n, (const jbyte *) buf);
    return a;
}

/* ---------- connect / probe ---------- */

static int probe(const char *ip, int port, int timeout_ms) {
    int fd = tcp_connect(ip, port, timeout_ms);
    if (fd < 0) return fd;
    char tag[64];
    int r = read_tag(fd, NULL, tag, sizeof(tag), timeout_ms);
    close(fd);
    if (r == -2) return SOCKET_CONNECT_NORMAL_MDC_ERR;
    if (r <= 0) return SOCKET_CONNECT_SOCKET_FAIL;
    return strstr(tag, SECURE_BANNER) ? 1 : SOCKET_CONNECT_NORMAL_MDC_ERR;
}

static int pin_reply_code(const char *reply) {
    if (strstr(reply, "PASS")) return 0;
    if (strstr(reply, "0x02") || strstr(reply, "0X02") || strstr(reply, "BLOCK") || strstr(reply, "LOCK"))
        return SOCKET_CONNECT_HIGH_COUNT_FAIL;
    if (strstr(reply, "FAIL") || strstr(reply, "0x01") || strstr(reply, "0X01") || strstr(reply, "INVALID")
        || strstr(reply, "WRONG") || strstr(reply, "INCORRECT"))
        return SOCKET_CONNECT_PIN_FAIL;
    return SOCKET_CONNECT_RESPONSE_ERR;
}

static int connect_secure(const char *ip, int port, const char *pin, int timeout_ms) {
    pthread_once(&ctx_once, init_ctx);
    if (!client_ctx) return SOCKET_CONNECT_INITCTX_ERR;
    int fd = tcp_connect(ip, port, timeout_ms);
    if (fd < 0) return fd;
    char tag[128];
    int r = read_tag(fd, NULL, tag, sizeof(tag), timeout_ms);
    if (r == -2 || (r > 0 && !strstr(tag, SECURE_BANNER))) {
        close(fd);
        return SOCKET_CONNECT_NORMAL_MDC_ERR;
    }
    if (r <= 0) {
        close(fd);
        return SOCKET_CONNECT_SOCKET_FAIL;
    }
    SSL *ssl = SSL_new(client_ctx);
    if (!ssl) {
        close(fd);
        return SOCKET_CONNECT_INITCTX_ERR;
    }
    SSL_set_fd(ssl, fd);
    set_io_timeout(fd, timeout_ms);
    sigset_t old;
    block_sigpipe(&old);
    int hs = SSL_connect(ssl);
    unblock_sigpipe(&old);
    if (hs != 1) {
        ERR_clear_error();
        SSL_free(ssl);
        close(fd);
        return SOCKET_CONNECT_SSL_ERR;
    }
    const char *p = pin ? pin : "";
    if (write_all(fd, ssl, (const unsigned char *) p, (int) strlen(p)) < 0) {
        SSL_free(ssl);
        close(fd);
        return SOCKET_CONNECT_SSL_ERR;
    }
    r = read_tag(fd, ssl, tag, sizeof(tag), timeout_ms);
    int code;
    if (r == -2) code = SOCKET_CONNECT_TIMEOUT;
    else if (r <= 0) code = SOCKET_CONNECT_RESPONSE_ERR;
    else code = pin_reply_code(tag);
    if (code < 0) {
        block_sigpipe(&old);
        SSL_shutdown(ssl);
        unblock_sigpipe(&old);
        SSL_free(ssl);
        close(fd);
        return code;
    }
    set_io_timeout(fd, 0);
    return conn_add(fd, ssl, 1);
}

static int connect_normal(const char *ip, int port, int timeout_ms) {
    int fd = tcp_connect(ip, port, timeout_ms);
    if (fd < 0) return fd;
    return conn_add(fd, NULL, 0);
}

static jbyteArray send_frame(JNIEnv *env, jbyteArray data, jint data_len, jint server_id, int secure,
                             int want_reply, jint timeout_ms) {
    int n = 0;
    unsigned char *out = copy_bytes(env, data, data_len, &n);
    if (!out) return NULL;
    conn_t *c = conn_get(server_id, secure);
    if (!c) {
        free(out);
        return NULL;
    }
    jbyteArray result = NULL;
    unsigned char *in = want_reply ? malloc(MAX_FRAME) : NULL;
    pthread_mutex_lock(&c->io);
    if (!c->closed && (!want_reply || in)) {
        drain(c->fd, c->ssl);
        if (write_all(c->fd, c->ssl, out, n) == 0) {
            if (!want_reply) {
                result = to_jbytes(env, NULL, 0);
            } else {
                int got = read_frame(c->fd, c->ssl, in, timeout_ms > 0 ? timeout_ms : 9000);
                if (got > 0) result = to_jbytes(env, in, got);
            }
        }
    }
    pthread_mutex_unlock(&c->io);
    conn_put(c);
    free(in);
    free(out);
    return result;
}

/* ---------- vd.samsung.socket.SocketConnectManager ---------- */

JNIEXPORT jstring JNICALL
Java_vd_samsung_socket_SocketConnectManager_stringFromJNI(JNIEnv *env, jobject thiz) {
    (void) thiz;
    char buf[160];
    snprintf(buf, sizeof(buf), "sources (JVM stand-in, %s)", OpenSSL_version(OPENSSL_VERSION));
    return (*env)->NewStringUTF(env, buf);
}

/* Name of the interface an IPv6 link-local address is scoped to ("eth0", "wlan0"...). */
JNIEXPORT jstring JNICALL
Java_vd_samsung_socket_SocketConnectManager_SocketGetScope(JNIEnv *env, jobject thiz) {
    (void) thiz;
    struct ifaddrs *ifs = NULL, *i;
    char name[IF_NAMESIZE + 1] = "";
    char any[IF_NAMESIZE + 1] = "";
    if (getifaddrs(&ifs) == 0) {
        for (i = ifs; i; i = i->ifa_next) {
            if (!i->ifa_addr || !(i->ifa_flags & IFF_UP) || (i->ifa_flags & IFF_LOOPBACK)) continue;
            if (!any[0]) snprintf(any, sizeof(any), "%s", i->ifa_name);
            if (i->ifa_addr->sa_family == AF_INET6
                && IN6_IS_ADDR_LINKLOCAL(&((struct sockaddr_in6 *) i->ifa_addr)->sin6_addr)) {
                snprintf(name, sizeof(name), "%s", i->ifa_name);
                break;
            }
        }
        freeifaddrs(ifs);
    }
    return (*env)->NewStringUTF(env, name[0] ? name : (any[0] ? any : "lo"));
}

JNIEXPORT jint JNICALL
Java_vd_samsung_socket_SocketConnectManager_SocketCheckConnectionSecureMDC(
        JNIEnv *env, jobject thiz, jstring ip, jint port, jint socketType, jint timeout) {
    (void) thiz; (void) socketType;
    char *host = dup_jstring(env, ip);
    if (!host) return SOCKET_CONNECT_HOSTNAME_ERR;
    int r = probe(host, port, seconds_to_ms(timeout, 2));
    free(host);
    return r;
}

JNIEXPORT jint JNICALL
Java_vd_samsung_socket_SocketConnectManager_SocketConnectSecureMDC(
        JNIEnv *env, jobject thiz, jstring ip, jint port, jstring ssl, jint socketType, jint timeout) {
    (void) thiz; (void) socketType;
    char *host = dup_jstring(env, ip);
    if (!host) return SOCKET_CONNECT_HOSTNAME_ERR;
    char *pin = dup_jstring(env, ssl);
    int r = connect_secure(host, port, pin, seconds_to_ms(timeout, 5));
    free(pin);
    free(host);
    return r;
}

JNIEXPORT jint JNICALL
Java_vd_samsung_socket_SocketConnectManager_SocketConnectNormalMDC(
        JNIEnv *env, jobject thiz, jstring ip, jint port, jint socketType, jint timeout) {
    (void) thiz; (void) socketType;
    char *host = dup_jstring(env, ip);
    if (!host) return SOCKET_CONNECT_HOSTNAME_ERR;
    int r = connect_normal(host, port, seconds_to_ms(timeout, 2));
    free(host);
    return r;
}

JNIEXPORT jbyteArray JNICALL
Java_vd_samsung_socket_SocketConnectManager_SocketSendSecureMDC(
        JNIEnv *env, jobject thiz, jbyteArray data, jint len, jint serverId, jint timeout) {
    (void) thiz;
    return send_frame(env, data, len, serverId, 1, 1, timeout);
}

JNIEXPORT jbyteArray JNICALL
Java_vd_samsung_socket_SocketConnectManager_SocketSendSecureMDCNoReturn(
        JNIEnv *env, jobject thiz, jbyteArray data, jint len, jint serverId) {
    (void) thiz;
    return send_frame(env, data, len, serverId, 1, 0, 0);
}

JNIEXPORT jbyteArray JNICALL
Java_vd_samsung_socket_SocketConnectManager_SocketSendNormalMDC(
        JNIEnv *env, jobject thiz, jbyteArray data, jint len, jint serverId, jint timeout) {
    (void) thiz;
    return send_frame(env, data, len, serverId, 0, 1, timeout);
}

JNIEXPORT jbyteArray JNICALL
Java_vd_samsung_socket_SocketConnectManager_SocketSendNormalMDCNoReturn(
        JNIEnv *env, jobject thiz, jbyteArray data, jint len, jint serverId) {
    (void) thiz;
    return send_frame(env, data, len, serverId, 0, 0, 0);
}

JNIEXPORT jint JNICALL
Java_vd_samsung_socket_SocketConnectManager_SocketCloseSecureMDCByServerId(
        JNIEnv *env, jobject thiz, jint serverId) {
    (void) env; (void) thiz;
    if (serverId <= 0) return 0;
    return conn_close(serverId, 1);
}

JNIEXPORT jint JNICALL
Java_vd_samsung_socket_SocketConnectManager_SocketCloseSecureMDC(JNIEnv *env, jobject thiz) {
    (void) env; (void) thiz;
    return conn_close(-1, 1);
}

JNIEXPORT jint JNICALL
Java_vd_samsung_socket_SocketConnectManager_SocketCloseNormalMDCByServerId(
        JNIEnv *env, jobject thiz, jint serverId) {
    (void) env; (void) thiz;
    if (serverId <= 0) return 0;
    return conn_close(serverId, 0);
}

JNIEXPORT jint JNICALL
Java_vd_samsung_socket_SocketConnectManager_SocketCloseNormalMDC(JNIEnv *env, jobject thiz) {
    (void) env; (void) thiz;
    return conn_close(-1, 0);
}

/* ---------- vd.samsung.process.ImageProcManager -> ImageProcStandIn ---------- */

#define STAND_IN "vd/samsung/process/ImageProcStandIn"

static jmethodID stand_in(JNIEnv *env, jclass *cls, const char *name, const char *sig) {
    *cls = (*env)->FindClass(env, STAND_IN);
    if (!*cls) return NULL; /* NoClassDefFoundError pending */
    return (*env)->GetStaticMethodID(env, *cls, name, sig);
}

JNIEXPORT void JNICALL
Java_vd_samsung_process_ImageProcManager_Split(JNIEnv *env, jobject thiz, jlong src, jlong r, jlong g, jlong b) {
    (void) thiz;
    jclass cls;
    jmethodID m = stand_in(env, &cls, "Split", "(JJJJ)V");
    if (m) (*env)->CallStaticVoidMethod(env, cls, m, src, r, g, b);
}

JNIEXPORT jfloatArray JNICALL
Java_vd_samsung_process_ImageProcManager_getAreaColor(
        JNIEnv *env, jobject thiz, jlong src, jint x, jint y, jint cols, jint rows, jlong dst, jfloat threshold,
        jboolean color, jintArray currentGain, jintArray target, jfloat amp, jintArray ids, jint mode) {
    (void) thiz;
    jclass cls;
    jmethodID m = stand_in(env, &cls, "getAreaColor", "(JIIIIJFZ[I[IF[II)[F");
    if (!m) return NULL;
    return (jfloatArray) (*env)->CallStaticObjectMethod(env, cls, m, src, x, y, cols, rows, dst, threshold, color,
                                                        currentGain, target, amp, ids, mode);
}

JNIEXPORT jint JNICALL
Java_vd_samsung_process_ImageProcManager_getLuminance(
        JNIEnv *env, jobject thiz, jfloat threshold, jobject bitmap, jobject rect) {
    (void) thiz;
    jclass cls;
    jmethodID m = stand_in(env, &cls, "getLuminance",
                           "(FLandroid/graphics/Bitmap;Landroid/graphics/Rect;)I");
    if (!m) return -1;
    return (*env)->CallStaticIntMethod(env, cls, m, threshold, bitmap, rect);
}

JNIEXPORT jfloat JNICALL
Java_vd_samsung_process_ImageProcManager_getBrightness2(
        JNIEnv *env, jobject thiz, jfloat threshold, jlong src, jint cols, jint rows) {
    (void) thiz;
    jclass cls;
    jmethodID m = stand_in(env, &cls, "getBrightness2", "(FJII)F");
    if (!m) return -1;
    return (*env)->CallStaticFloatMethod(env, cls, m, threshold, src, cols, rows);
}

JNIEXPORT jfloatArray JNICALL
Java_vd_samsung_process_ImageProcManager_calibrateSubModule(
        JNIEnv *env, jobject thiz, jlong src, jlong dst, jintArray currentGain, jintArray target, jint cols,
        jint rows, jint targetCols, jint targetRows, jint dim, jfloat amplify, jint sub, jboolean reg,
        jboolean ood, jint threshRef) {
    (void) thiz;
    jclass cls;
    jmethodID m = stand_in(env, &cls, "calibrateSubModule", "(JJ[I[IIIIIIFIZZI)[F");
    if (!m) return NULL;
    return (jfloatArray) (*env)->CallStaticObjectMethod(env, cls, m, src, dst, currentGain, target, cols, rows,
                                                        targetCols, targetRows, dim, amplify, sub, reg, ood,
                                                        threshRef);
}

JNIEXPORT jfloat JNICALL
Java_vd_samsung_process_ImageProcManager_countSaturation(JNIEnv *env, jobject thiz, jlong src) {
    (void) thiz;
    jclass cls;
    jmethodID m = stand_in(env, &cls, "countSaturation", "(J)F");
    if (!m) return 0;
    return (*env)->CallStaticFloatMethod(env, cls, m, src);
}

JNIEXPORT void JNICALL
Java_vd_samsung_process_ImageProcManager_Average(JNIEnv *env, jobject thiz, jlongArray srcs, jint num, jlong dst) {
    (void) thiz;
    jclass cls;
    jmethodID m = stand_in(env, &cls, "Average", "([JIJ)V");
    if (m) (*env)->CallStaticVoidMethod(env, cls, m, srcs, num, dst);
}

JNIEXPORT void JNICALL
Java_vd_samsung_process_ImageProcManager_vigOff(JNIEnv *env, jobject thiz, jlong src, jlong vig, jlong dst) {
    (void) thiz;
    jclass cls;
    jmethodID m = stand_in(env, &cls, "vigOff", "(JJJ)V");
    if (m) (*env)->CallStaticVoidMethod(env, cls, m, src, vig, dst);
}

JNIEXPORT void JNICALL
Java_vd_samsung_process_ImageProcManager_vigFunc(JNIEnv *env, jobject thiz, jlong img, jint rows, jint cols) {
    (void) thiz;
    jclass cls;
    jmethodID m = stand_in(env, &cls, "vigFunc", "(JII)V");
    if (m) (*env)->CallStaticVoidMethod(env, cls, m, img, rows, cols);
}
