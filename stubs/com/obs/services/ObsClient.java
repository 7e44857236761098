// Stand-in for the Huawei OBS SDK: the storage server is not here, so objects go by a plain HTTP PUT to http://bucket.endpoint/key (the host and path the app later reads them from); parts wait in temp files until completed.
package com.obs.services;

import com.obs.services.exception.ObsException;
import com.obs.services.model.CompleteMultipartUploadRequest;
import com.obs.services.model.CompleteMultipartUploadResult;
import com.obs.services.model.InitiateMultipartUploadRequest;
import com.obs.services.model.InitiateMultipartUploadResult;
import com.obs.services.model.PartEtag;
import com.obs.services.model.ProgressListener;
import com.obs.services.model.ProgressStatus;
import com.obs.services.model.PutObjectRequest;
import com.obs.services.model.UploadPartRequest;
import com.obs.services.model.UploadPartResult;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.Dns;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

public class ObsClient implements Closeable {
    private static final int BUFFER = 8192;
    /** Parts of unfinished uploads in parts, by upload id then part number. */
    private static final Map<String, Map<Integer, File>> PARTS = new HashMap<>();
    /** Names under "localhost" are the loopback host (RFC 6761), so a local storage stand-in can answer for bucket.localhost. */
    private static final Dns DNS = host -> host.endsWith(".localhost")
            ? Dns.SYSTEM.lookup("localhost") : Dns.SYSTEM.lookup(host);

    private final String securityToken;
    private final HttpUrl endpoint;
    private final OkHttpClient client = new OkHttpClient.Builder().dns(DNS).build();

    /**
     * The access and secret keys are ignored, so requests go unsigned, where the SDK signs each
     * one with them; only the security token is sent, as a header.
     */
    public ObsClient(String accessKey, String secretKey, String securityToken, String endPoint) {
        this.securityToken = securityToken;
        this.endpoint = HttpUrl.parse(endPoint);
    }

    public void putObject(PutObjectRequest request) {
        InputStream in = null;
        try {
            long total;
            if (request.getInput() != null) {
                in = request.getInput();
                total = -1;
            } else {
                in = new FileInputStream(request.getFile());
                total = request.getFile().length();
            }
            put(request.getBucketName(), request.getObjectKey(), in, total,
                    request.getProgressListener(), request.getProgressInterval());
        } catch (IOException e) {
            throw new ObsException(e.getMessage(), -1, null, e);
        } finally {
            closeQuietly(in);
        }
    }

    public InitiateMultipartUploadResult initiateMultipartUpload(InitiateMultipartUploadRequest request) {
        String uploadId = UUID.randomUUID().toString().replace("-", "");
        synchronized (PARTS) {
            PARTS.put(uploadId, new HashMap<>());
        }
        return new InitiateMultipartUploadResult(uploadId);
    }

    /** Copies the part's byte range to a temp file; its tag is the MD5 of those bytes. */
    public UploadPartResult uploadPart(UploadPartRequest request) {
        Map<Integer, File> parts;
        synchronized (PARTS) {
            parts = PARTS.get(request.getUploadId());
        }
        if (parts == null) {
            throw new ObsException("upload id not found", 404, "NoSuchUpload", null);
        }
        ProgressListener listener = request.getProgressListener();
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            File part = File.createTempFile("obs-part", ".tmp");
            long size = request.getPartSize();
            long done = 0;
            try (RandomAccessFile src = new RandomAccessFile(request.getFile(), "r");
                 OutputStream out = new FileOutputStream(part)) {
                src.seek(request.getOffset());
                byte[] buf = new byte[BUFFER];
                while (done < size) {
                    int n = src.read(buf, 0, (int) Math.min(buf.length, size - done));
                    if (n < 0) break;
                    out.write(buf, 0, n);
                    md5.update(buf, 0, n);
                    done += n;
                }
            }
            synchronized (PARTS) {
                File old = parts.put(request.getPartNumber(), part);
                if (old != null) old.delete();
            }
            // Progress is reported once, after the part is copied, whatever interval was set; the
            // SDK reports while the bytes are sent.
            if (listener != null) listener.progressChanged(new ProgressStatus(done, size));
            return new UploadPartResult(hex(md5.digest()), request.getPartNumber());
        } catch (IOException | NoSuchAlgorithmException e) {
            throw new ObsException(e.getMessage(), -1, null, e);
        }
    }

    /** Joins the listed parts in part-number order and PUTs the whole object. */
    public CompleteMultipartUploadResult completeMultipartUpload(CompleteMultipartUploadRequest request) {
        Map<Integer, File> parts;
        synchronized (PARTS) {
            // The upload id is removed first and its part files are deleted at the end even on
            // failure, so a failed completion cannot be retried; the service keeps an upload open
            // until it is completed or aborted.
            parts = PARTS.remove(request.getUploadId());
        }
        if (parts == null) {
            throw new ObsException("upload id not found", 404, "NoSuchUpload", null);
        }
        List<PartEtag> etags = new ArrayList<>(request.getPartEtag());
        etags.sort(Comparator.comparing(PartEtag::getPartNumber));
        File whole = null;
        try {
            whole = File.createTempFile("obs-object", ".tmp");
            try (OutputStream out = new FileOutputStream(whole)) {
                byte[] buf = new byte[BUFFER];
                for (PartEtag etag : etags) {
                    File part = parts.get(etag.getPartNumber());
                    if (part == null) {
                        throw new ObsException("part " + etag.getPartNumber() + " missing", 400, "InvalidPart", null);
                    }
                    try (InputStream in = new FileInputStream(part)) {
                        int n;
                        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                    }
                }
            }
            try (InputStream in = new FileInputStream(whole)) {
                int code = put(request.getBucketName(), request.getObjectKey(), in, whole.length(), null, 0);
                return new CompleteMultipartUploadResult(code, objectUrl(request.getBucketName(), request.getObjectKey()).toString());
            }
        } catch (IOException e) {
            throw new ObsException(e.getMessage(), -1, null, e);
        } finally {
            if (whole != null) whole.delete();
            for (File f : parts.values()) f.delete();
        }
    }

    @Override
    public void close() throws IOException {
        client.dispatcher().executorService().shutdown();
        client.connectionPool().evictAll();
    }

    private HttpUrl objectUrl(String bucket, String key) {
        if (endpoint == null) {
            throw new ObsException("invalid endpoint", -1, null, null);
        }
        // The scheme becomes http whatever the endpoint's, where the SDK keeps it; an https
        // endpoint on its default port 443 thus gives port 80, with the bucket name put before its
        // host.
        return endpoint.newBuilder()
                .scheme("http")
                .port(endpoint.port() == HttpUrl.defaultPort(endpoint.scheme()) ? 80 : endpoint.port())
                .host(bucket + "." + endpoint.host())
                .encodedPath("/")
                .addPathSegments(key)
                .build();
    }

    private int put(String bucket, String key, InputStream in, long total, ProgressListener listener, long interval)
            throws IOException {
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public long contentLength() {
                return total;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                byte[] buf = new byte[BUFFER];
                long sent = 0;
                long lastReport = 0;
                int n;
                while ((n = in.read(buf)) > 0) {
                    sink.write(buf, 0, n);
                    sent += n;
                    if (listener != null && interval > 0 && sent - lastReport >= interval) {
                        lastReport = sent;
                        listener.progressChanged(new ProgressStatus(sent, total < 0 ? sent + 1 : total));
                    }
                }
                sink.flush();
                if (listener != null) listener.progressChanged(new ProgressStatus(sent, total < 0 ? sent : total));
            }
        };
        Request.Builder builder = new Request.Builder().url(objectUrl(bucket, key)).put(body);
        if (securityToken != null) {
            builder.header("x-obs-security-token", securityToken);
        }
        try (Response response = client.newCall(builder.build()).execute()) {
            if (!response.isSuccessful()) {
                // The error code is the HTTP status as text, as the body goes unread; the SDK
                // takes the code from the service's error reply.
                throw new ObsException(response.message(), response.code(), String.valueOf(response.code()), null);
            }
            return response.code();
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
