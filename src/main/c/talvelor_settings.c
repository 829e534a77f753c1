/*
 * libtalvelor: the native methods of app.talvelor.bike.YuluConsumerApplication, of
 * app.talvelor.bike.ui.wynn_charger.utility.WynnChargerKeys and app.talvelor.bike.util.Util. Each method answers the value of the
 * setting named like the method, read from one plain key=value settings file
 * (src/main/c/settings.properties). It hides nothing and decodes nothing: text is returned as
 * written, a byte is parsed from 0x.. or decimal, a byte array from hex bytes separated by spaces.
 *
 * The settings file is found through the Java system property "talvelor.settings", else the
 * environment variable TALVELOR_SETTINGS, else the path compiled in with
 * -DTALVELOR_SETTINGS_PATH="...", else "src/main/c/settings.properties" below the working
 * directory. It is read once, on the first call. A missing key throws IllegalStateException.
 */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <ctype.h>

#ifndef TALVELOR_SETTINGS_PATH
#define TALVELOR_SETTINGS_PATH "src/main/c/settings.properties"
#endif

typedef struct setting {
    char *key;
    char *value;
    struct setting *next;
} setting;

static setting *settings = NULL;
static int settings_loaded = 0;
static char settings_path[4096];
static pthread_mutex_t settings_lock = PTHREAD_MUTEX_INITIALIZER;

static char *trim(char *s) {
    char *end;
    while (*s && isspace((unsigned char) *s)) {
        s++;
    }
    end = s + strlen(s);
    while (end > s && isspace((unsigned char) end[-1])) {
        end--;
    }
    *end = '\0';
    return s;
}

/* Picks the settings file: system property, environment variable, compiled-in path. */
static void choose_path(JNIEnv *env) {
    const char *from_env;
    jclass system = (*env)->FindClass(env, "java/lang/System");
    if (system != NULL) {
        jmethodID get_property = (*env)->GetStaticMethodID(env, system, "getProperty",
                "(Ljava/lang/String;)Ljava/lang/String;");
        if (get_property != NULL) {
            jstring name = (*env)->NewStringUTF(env, "talvelor.settings");
            jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, get_property, name);
            if (value != NULL) {
                const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
                snprintf(settings_path, sizeof settings_path, "%s", chars);
                (*env)->ReleaseStringUTFChars(env, value, chars);
                return;
            }
        }
    }
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
    }
    from_env = getenv("TALVELOR_SETTINGS");
    if (from_env != NULL && *from_env) {
        snprintf(settings_path, sizeof settings_path, "%s", from_env);
        return;
    }
    snprintf(settings_path, sizeof settings_path, "%s", TALVELOR_SETTINGS_PATH);
}

static void load_settings(JNIEnv *env) {
    FILE *file;
    char line[8192];
    pthread_mutex_lock(&settings_lock);
    if (!settings_loaded) {
        choose_path(env);
        file = fopen(settings_path, "r");
        if (file != NULL) {
            while (fgets(line, sizeof line, file) != NULL) {
                char *text = trim(line);
                char *equals;
                setting *entry;
                if (*text == '\0' || *text == '#') {
                    continue;
                }
                equals = strchr(text, '=');
                if (equals == NULL) {
                    continue;
                }
                *equals = '\0';
                entry = (setting *) malloc(sizeof(setting));
                entry->key = strdup(trim(text));
                entry->value = strdup(trim(equals + 1));
                entry->next = settings;
                settings = entry;
            }
            fclose(file);
        }
        settings_loaded = 1;
    }
    pthread_mutex_unlock(&settings_lock);
}

/* The value of key, or NULL (with IllegalStateException pending) when the file lacks it. */
static const char *setting_value(JNIEnv *env, const char *key) {
    setting *entry;
    char message[4608];
    load_settings(env);
    for (entry = settings; entry != NULL; entry = entry->next) {
        if (strcmp(entry->key, key) == 0) {
            return entry->value;
        }
    }
    snprintf(message, sizeof message, "setting \"%s\" is missing from %s", key, settings_path);
    (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IllegalStateException"), message);
    return NULL;
}

static void throw_bad_value(JNIEnv *env, const char *key, const char *what) {
    char message[4608];
    snprintf(message, sizeof message, "setting \"%s\" in %s is not %s", key, settings_path, what);
    (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IllegalStateException"), message);
}

static jstring string_setting(JNIEnv *env, const char *key) {
    const char *value = setting_value(env, key);
    return value == NULL ? NULL : (*env)->NewStringUTF(env, value);
}

static jbyte byte_setting(JNIEnv *env, const char *key) {
    const char *value = setting_value(env, key);
    char *end;
    long number;
    if (value == NULL) {
        return 0;
    }
    number = strtol(value, &end, 0);
    if (end == value || *end != '\0' || number < -128 || number > 255) {
        throw_bad_value(env, key, "a byte (0x00 to 0xFF)");
        return 0;
    }
    return (jbyte) number;
}

static jbyteArray bytes_setting(JNIEnv *env, const char *key) {
    const char *value = setting_value(env, key);
    jbyte *bytes;
    jsize count = 0;
    const char *p;
    jbyteArray array;
    if (value == NULL) {
        return NULL;
    }
    bytes = (jbyte *) malloc(strlen(value) / 2 + 1);
    p = value;
    while (*p) {
        char pair[3];
        char *end;
        if (isspace((unsigned char) *p) || *p == ':') {
            p++;
            continue;
        }
        if (!isxdigit((unsigned char) p[0]) || !isxdigit((unsigned char) p[1])) {
            free(bytes);
            throw_bad_value(env, key, "hex bytes separated by spaces");
            return NULL;
        }
        pair[0] = p[0];
        pair[1] = p[1];
        pair[2] = '\0';
        bytes[count++] = (jbyte) strtol(pair, &end, 16);
        p += 2;
    }
    array = (*env)->NewByteArray(env, count);
    if (array != NULL) {
        (*env)->SetByteArrayRegion(env, array, 0, count, bytes);
    }
    free(bytes);
    return array;
}

/* The template with every "{orderId}" replaced by the order id. */
static jstring socket_url_setting(JNIEnv *env, const char *key, jstring order_id) {
    const char *template = setting_value(env, key);
    const char *id;
    const char *marker = "{orderId}";
    size_t marker_length = strlen(marker);
    size_t size;
    char *url;
    char *out;
    const char *p;
    jstring result;
    if (template == NULL) {
        return NULL;
    }
    id = order_id == NULL ? "" : (*env)->GetStringUTFChars(env, order_id, NULL);
    size = strlen(template) + 1;
    for (p = strstr(template, marker); p != NULL; p = strstr(p + marker_length, marker)) {
        size += strlen(id);
    }
    url = (char *) malloc(size);
    out = url;
    p = template;
    while (*p) {
        if (strncmp(p, marker, marker_length) == 0) {
            strcpy(out, id);
            out += strlen(id);
            p += marker_length;
        } else {
            *out++ = *p++;
        }
    }
    *out = '\0';
    if (order_id != NULL) {
        (*env)->ReleaseStringUTFChars(env, order_id, id);
    }
    result = (*env)->NewStringUTF(env, url);
    free(url);
    return result;
}

JNIEXPORT jstring JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getMIAppKey(JNIEnv *env, jobject self) {
    return string_setting(env, "getMIAppKey");
}

JNIEXPORT jstring JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getMIAppID(JNIEnv *env, jobject self) {
    return string_setting(env, "getMIAppID");
}

JNIEXPORT jstring JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getProdUrl(JNIEnv *env, jobject self) {
    return string_setting(env, "getProdUrl");
}

JNIEXPORT jstring JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getMapsApiUrl(JNIEnv *env, jobject self) {
    return string_setting(env, "getMapsApiUrl");
}

JNIEXPORT jstring JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getKycEncryptionPublicKey(JNIEnv *env, jobject self) {
    return string_setting(env, "getKycEncryptionPublicKey");
}

JNIEXPORT jstring JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getMoEngageSenderId(JNIEnv *env, jobject self) {
    return string_setting(env, "getMoEngageSenderId");
}

JNIEXPORT jstring JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getMoEngageApiKey(JNIEnv *env, jobject self) {
    return string_setting(env, "getMoEngageApiKey");
}

JNIEXPORT jstring JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getDomainName(JNIEnv *env, jobject self) {
    return string_setting(env, "getDomainName");
}

JNIEXPORT jbyteArray JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getYCDefaultKey(JNIEnv *env, jobject self) {
    return bytes_setting(env, "getYCDefaultKey");
}

JNIEXPORT jbyte JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getOmniOrderKey(JNIEnv *env, jobject self) {
    return byte_setting(env, "getOmniOrderKey");
}

JNIEXPORT jbyte JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getOmniUnlockKey(JNIEnv *env, jobject self) {
    return byte_setting(env, "getOmniUnlockKey");
}

JNIEXPORT jbyte JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getOmniLockKey(JNIEnv *env, jobject self) {
    return byte_setting(env, "getOmniLockKey");
}

JNIEXPORT jbyte JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getOmniLockStatusKey(JNIEnv *env, jobject self) {
    return byte_setting(env, "getOmniLockStatusKey");
}

JNIEXPORT jbyte JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getYCPacketTypeGetSessionKey(JNIEnv *env, jobject self) {
    return byte_setting(env, "getYCPacketTypeGetSessionKey");
}

JNIEXPORT jbyte JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getTLVForSessionKey(JNIEnv *env, jobject self) {
    return byte_setting(env, "getTLVForSessionKey");
}

JNIEXPORT jbyte JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getTLVForWheel(JNIEnv *env, jobject self) {
    return byte_setting(env, "getTLVForWheel");
}

JNIEXPORT jbyte JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getTLVForIgnition(JNIEnv *env, jobject self) {
    return byte_setting(env, "getTLVForIgnition");
}

JNIEXPORT jbyte JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getYCPacketTypeControlCommand(JNIEnv *env, jobject self) {
    return byte_setting(env, "getYCPacketTypeControlCommand");
}

JNIEXPORT jbyteArray JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getYCMsgStart(JNIEnv *env, jobject self) {
    return bytes_setting(env, "getYCMsgStart");
}

JNIEXPORT jbyteArray JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getYCMsgEnd(JNIEnv *env, jobject self) {
    return bytes_setting(env, "getYCMsgEnd");
}

JNIEXPORT jbyteArray JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getYCMsgLen(JNIEnv *env, jobject self) {
    return bytes_setting(env, "getYCMsgLen");
}

JNIEXPORT jbyteArray JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getYCInvalidState(JNIEnv *env, jobject self) {
    return bytes_setting(env, "getYCInvalidState");
}

JNIEXPORT jbyteArray JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getYCDisconnectData(JNIEnv *env, jobject self) {
    return bytes_setting(env, "getYCDisconnectData");
}

JNIEXPORT jbyteArray JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getYCPowerOnData(JNIEnv *env, jobject self) {
    return bytes_setting(env, "getYCPowerOnData");
}

JNIEXPORT jbyteArray JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getYCAData(JNIEnv *env, jobject self) {
    return bytes_setting(env, "getYCAData");
}

JNIEXPORT jbyteArray JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getYCSessionKeyData(JNIEnv *env, jobject self) {
    return bytes_setting(env, "getYCSessionKeyData");
}

JNIEXPORT jbyteArray JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getYCUnlockData(JNIEnv *env, jobject self) {
    return bytes_setting(env, "getYCUnlockData");
}

JNIEXPORT jbyteArray JNICALL Java_app_talvelor_bike_YuluConsumerApplication_seatCloseCommand(JNIEnv *env, jobject self) {
    return bytes_setting(env, "seatCloseCommand");
}

JNIEXPORT jbyteArray JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getYCSeatOpenData(JNIEnv *env, jobject self) {
    return bytes_setting(env, "getYCSeatOpenData");
}

JNIEXPORT jbyteArray JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getYCSeatCloseData(JNIEnv *env, jobject self) {
    return bytes_setting(env, "getYCSeatCloseData");
}

JNIEXPORT jbyteArray JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getYCForcePowerOff(JNIEnv *env, jobject self) {
    return bytes_setting(env, "getYCForcePowerOff");
}

JNIEXPORT jbyteArray JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getYCLockData(JNIEnv *env, jobject self) {
    return bytes_setting(env, "getYCLockData");
}

JNIEXPORT jbyteArray JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getYCDeviceReset(JNIEnv *env, jobject self) {
    return bytes_setting(env, "getYCDeviceReset");
}

JNIEXPORT jbyteArray JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getYCOpenCaseData(JNIEnv *env, jobject self) {
    return bytes_setting(env, "getYCOpenCaseData");
}

JNIEXPORT jbyteArray JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getYCOpenCaseData2(JNIEnv *env, jobject self) {
    return bytes_setting(env, "getYCOpenCaseData2");
}

JNIEXPORT jbyteArray JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getYCResError(JNIEnv *env, jobject self) {
    return bytes_setting(env, "getYCResError");
}

JNIEXPORT jbyteArray JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getYCResInvalidData(JNIEnv *env, jobject self) {
    return bytes_setting(env, "getYCResInvalidData");
}

JNIEXPORT jbyteArray JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getYCResOK(JNIEnv *env, jobject self) {
    return bytes_setting(env, "getYCResOK");
}

JNIEXPORT jbyte JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getYC12PacketTypeGetStatus(JNIEnv *env, jobject self) {
    return byte_setting(env, "getYC12PacketTypeGetStatus");
}

JNIEXPORT jbyteArray JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getYC12GetStatusData(JNIEnv *env, jobject self) {
    return bytes_setting(env, "getYC12GetStatusData");
}

JNIEXPORT jbyteArray JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getYC4GetStatusData(JNIEnv *env, jobject self) {
    return bytes_setting(env, "getYC4GetStatusData");
}

JNIEXPORT jbyte JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getYC4PacketTypeGetStatus(JNIEnv *env, jobject self) {
    return byte_setting(env, "getYC4PacketTypeGetStatus");
}

JNIEXPORT jstring JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getFDTokenKey(JNIEnv *env, jobject self) {
    return string_setting(env, "getFDTokenKey");
}

JNIEXPORT jstring JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getServerEncryptionKey(JNIEnv *env, jobject self) {
    return string_setting(env, "getServerEncryptionKey");
}

JNIEXPORT jstring JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getFreschatAppId(JNIEnv *env, jobject self) {
    return string_setting(env, "getFreschatAppId");
}

JNIEXPORT jstring JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getFreschatApiKey(JNIEnv *env, jobject self) {
    return string_setting(env, "getFreschatApiKey");
}

JNIEXPORT jstring JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getLogisticsSocketUrl(JNIEnv *env, jobject self, jstring order_id) {
    return socket_url_setting(env, "getLogisticsSocketUrl", order_id);
}

JNIEXPORT jstring JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getOfflineKey(JNIEnv *env, jobject self) {
    return string_setting(env, "getOfflineKey");
}

JNIEXPORT jstring JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getOfflineIV(JNIEnv *env, jobject self) {
    return string_setting(env, "getOfflineIV");
}

JNIEXPORT jbyteArray JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getJimiAESKey(JNIEnv *env, jobject self) {
    return bytes_setting(env, "getJimiAESKey");
}

JNIEXPORT jbyteArray JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getJimiLockCommand(JNIEnv *env, jobject self) {
    return bytes_setting(env, "getJimiLockCommand");
}

JNIEXPORT jbyteArray JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getJimiUnlockCommand(JNIEnv *env, jobject self) {
    return bytes_setting(env, "getJimiUnlockCommand");
}

JNIEXPORT jbyteArray JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getJimiTokenKey(JNIEnv *env, jobject self) {
    return bytes_setting(env, "getJimiTokenKey");
}

JNIEXPORT jbyteArray JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getMiracleUnlockData(JNIEnv *env, jobject self) {
    return bytes_setting(env, "getMiracleUnlockData");
}

JNIEXPORT jbyteArray JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getMiracleLockData(JNIEnv *env, jobject self) {
    return bytes_setting(env, "getMiracleLockData");
}

JNIEXPORT jbyteArray JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getMiracleOpenSeatData(JNIEnv *env, jobject self) {
    return bytes_setting(env, "getMiracleOpenSeatData");
}

JNIEXPORT jbyteArray JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getMiracleStartData(JNIEnv *env, jobject self) {
    return bytes_setting(env, "getMiracleStartData");
}

JNIEXPORT jbyteArray JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getMiracleFindData(JNIEnv *env, jobject self) {
    return bytes_setting(env, "getMiracleFindData");
}

JNIEXPORT jbyteArray JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getMiracleJudgeData(JNIEnv *env, jobject self) {
    return bytes_setting(env, "getMiracleJudgeData");
}

JNIEXPORT jbyteArray JNICALL Java_app_talvelor_bike_YuluConsumerApplication_getMiraclePowerOff(JNIEnv *env, jobject self) {
    return bytes_setting(env, "getMiraclePowerOff");
}

JNIEXPORT jbyteArray JNICALL Java_app_talvelor_bike_ui_wynn_1charger_utility_WynnChargerKeys_wynnDefaultSessionKey(JNIEnv *env, jobject self) {
    return bytes_setting(env, "wynnDefaultSessionKey");
}

JNIEXPORT jbyteArray JNICALL Java_app_talvelor_bike_ui_wynn_1charger_utility_WynnChargerKeys_wynnAdata(JNIEnv *env, jobject self) {
    return bytes_setting(env, "wynnAdata");
}

JNIEXPORT jbyte JNICALL Java_app_talvelor_bike_ui_wynn_1charger_utility_WynnChargerKeys_packetTypeSession(JNIEnv *env, jobject self) {
    return byte_setting(env, "packetTypeSession");
}

JNIEXPORT jbyte JNICALL Java_app_talvelor_bike_ui_wynn_1charger_utility_WynnChargerKeys_packetSessionKeyCheck(JNIEnv *env, jobject self) {
    return byte_setting(env, "packetSessionKeyCheck");
}

JNIEXPORT jbyteArray JNICALL Java_app_talvelor_bike_ui_wynn_1charger_utility_WynnChargerKeys_wynnNonce(JNIEnv *env, jobject self) {
    return bytes_setting(env, "wynnNonce");
}

JNIEXPORT jbyteArray JNICALL Java_app_talvelor_bike_ui_wynn_1charger_utility_WynnChargerKeys_wynnMessageLength(JNIEnv *env, jobject self) {
    return bytes_setting(env, "wynnMessageLength");
}

JNIEXPORT jbyteArray JNICALL Java_app_talvelor_bike_ui_wynn_1charger_utility_WynnChargerKeys_wynnMessageStartPadding(JNIEnv *env, jobject self) {
    return bytes_setting(env, "wynnMessageStartPadding");
}

JNIEXPORT jbyteArray JNICALL Java_app_talvelor_bike_ui_wynn_1charger_utility_WynnChargerKeys_wynnMessageEndPadding(JNIEnv *env, jobject self) {
    return bytes_setting(env, "wynnMessageEndPadding");
}

JNIEXPORT jbyteArray JNICALL Java_app_talvelor_bike_ui_wynn_1charger_utility_WynnChargerKeys_wynnConfig(JNIEnv *env, jobject self) {
    return bytes_setting(env, "wynnConfig");
}

JNIEXPORT jbyteArray JNICALL Java_app_talvelor_bike_ui_wynn_1charger_utility_WynnChargerKeys_wynnChargerOn(JNIEnv *env, jobject self) {
    return bytes_setting(env, "wynnChargerOn");
}

JNIEXPORT jbyteArray JNICALL Java_app_talvelor_bike_ui_wynn_1charger_utility_WynnChargerKeys_wynnChargerOff(JNIEnv *env, jobject self) {
    return bytes_setting(env, "wynnChargerOff");
}

JNIEXPORT jbyteArray JNICALL Java_app_talvelor_bike_ui_wynn_1charger_utility_WynnChargerKeys_wynnStatus(JNIEnv *env, jobject self) {
    return bytes_setting(env, "wynnStatus");
}

JNIEXPORT jbyteArray JNICALL Java_app_talvelor_bike_ui_wynn_1charger_utility_WynnChargerKeys_wynnSessionKey(JNIEnv *env, jobject self) {
    return bytes_setting(env, "wynnSessionKey");
}

JNIEXPORT jstring JNICALL Java_app_talvelor_bike_util_Util_getSecretKey(JNIEnv *env, jclass cls) {
    return string_setting(env, "getSecretKey");
}
