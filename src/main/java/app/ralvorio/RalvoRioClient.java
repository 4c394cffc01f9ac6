/*
 * Combines three unrelated roles that share the same three fields: a network client that posts
 * scan requests to a cloud API and uploads files, a media3 DataSource.Factory that builds HTTP
 * data sources, and a reader of MP4 sample-size tables. The constructor used decides what owner
 * holds (a Context, a RequestProperties or a ParsableByteArray) and what timeoutMs and
 * readTimeoutMs mean. Each method therefore works only on an instance built by the matching
 * constructor; the others fail on their cast. The main path, queryRalvoRio, posts a JSON request
 * with up to three attempts and loads a family description table. It then maps each returned short
 * hash back to the scanned files, builds AppInfo results, adds benign results for unmatched files
 * and writes the results eligible for caching to a shared AppInfoCache.
 */
package app.ralvorio;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import app.apk.ApkReadException;
import app.data.TaggedHolder;
import app.data.queries.ActivityDialog;
import app.filescan.FileScanner;
import app.net.BuildVersion;
import app.net.Trace;

import antivirus.appcache.AppInfoCache;

import com.moloco.sdk.internal.publisher.f0_2;

import app.bytes.ByteFormatter;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.Mp4Box;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import scan.AppInfo;
import scan.ScanDescription;
import scan.ScanFileEntry;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.HttpDataSource;

/**
 * The fields are reused across roles, so read them through the methods of the role the constructor
 * set up rather than directly.
 */
public final class RalvoRioClient implements DataSource.Factory, AuctionPriceMacro {
    /**
     * Connect timeout in milliseconds for the network roles; in the sample-table role it holds the
     * fixed sample size, or -1 when sizes vary per sample.
     */
    public final int timeoutMs;
    /**
     * Holds a Context, an HttpDataSource.RequestProperties or a ParsableByteArray, depending on
     * the constructor; methods cast it without checking.
     */
    public final Object owner;
    /**
     * Read timeout in milliseconds for the network roles; in the sample-table role it holds the
     * sample count.
     */
    public final int readTimeoutMs;

    /**
     * Accepts any owner; the network methods later cast it to Context, so it must be a Context for
     * them to work.
     */
    public RalvoRioClient(int timeoutMs, int readTimeoutMs, Object owner) {
        this.timeoutMs = timeoutMs;
        this.readTimeoutMs = readTimeoutMs;
        this.owner = owner;
    }

    /**
     * Constructor for the network methods: checkUrlReachable, uploadMultipartFile and
     * queryRalvoRio all cast owner to Context for the API key header, and queryRalvoRio also uses
     * it for preferences, assets and the cache.
     */
    public RalvoRioClient(Context context, int timeoutMs, int readTimeoutMs) {
        this.timeoutMs = timeoutMs;
        this.readTimeoutMs = readTimeoutMs;
        this.owner = context;
    }

    /**
     * Constructor for the DataSource.Factory role only: owner is an empty RequestProperties and
     * both timeouts default to 8000 ms.
     */
    public RalvoRioClient() {
        this.owner = new HttpDataSource.RequestProperties();
        this.timeoutMs = 8000;
        this.readTimeoutMs = 8000;
    }

    /**
     * Returns false when the connectivity service is missing or there is no active network;
     * otherwise the network must both report isConnected and be in the CONNECTED state.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                return networkInfo.getState() == NetworkInfo.State.CONNECTED;
            }
            return false;
        }
        return false;
    }

    /**
     * Any status other than 200 yields false, including other 2xx codes; connection and read
     * failures are not caught and reach the caller as IOException, while the finally block still
     * disconnects.
     */
    public boolean checkUrlReachable(String urlString) throws IOException {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(urlString);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(this.timeoutMs);
            connection.setReadTimeout(this.readTimeoutMs);
            // The API key value comes from a helper that takes the owner Context, so this throws
            // ClassCastException on an instance whose owner is not a Context.
            connection.setRequestProperty("X-TL-APIKEY", com.bumptech.glide.e.y((Context) this.owner));
            int responseCode = connection.getResponseCode();
            return HttpURLConnection.HTTP_OK == responseCode;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Sends data as form fields, then the file as a part named file, in one streamed request; any
     * status outside 200 to 299 is turned into an IOException.
     */
    public void uploadMultipartFile(HashMap data, String fileName, File file, String targetUrl) throws IOException {

        // A null, empty or blank part name falls back to the file's own name.
        if (fileName == null || fileName.trim().equals("")) {
            fileName = file.getName();
        }

        // Each map entry becomes one form-data part; keys and values are cast to String, so a
        // non-String entry throws ClassCastException before any connection is opened.
        StringBuilder postData = new StringBuilder();
        Iterator iterator = data.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            postData.append("------WebKitFormBoundaryT1HoybnYeFOGFlBR\r\n");
            postData.append("Content-Disposition: form-data; name=\"" + key + "\"\r\n");
            postData.append("\r\n");
            postData.append((String) data.get(key) + "\r\n");
        }

        // The file part header is written without its content; the file bytes are streamed after
        // it, and the closing delimiter is appended last.
        postData.append("------WebKitFormBoundaryT1HoybnYeFOGFlBR\r\n");
        postData.append("Content-Disposition: form-data; name=\"" + "file" + "\"; filename=\"" + fileName + "\"\r\n");
        postData.append("Content-Type: application/json\r\n\r\n");

        System.out.println(postData.toString());

        // The body length must be counted in encoded bytes, not characters, because fixed-length
        // streaming rejects a body whose size differs from the declared one.
        byte[] dataBytes = postData.toString().getBytes("UTF-8");
        byte[] endBoundaryBytes = "\r\n------WebKitFormBoundaryT1HoybnYeFOGFlBR--\r\n".getBytes("UTF-8");

        URL url = new URL(targetUrl);
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        // Declared length is preamble bytes plus file size plus closing delimiter bytes; for
        // example a 300-byte preamble and a 1,000-byte file give 1,300 plus the delimiter length,
        // and a file that changes size during upload makes the write fail.
        httpURLConnection.setFixedLengthStreamingMode(dataBytes.length + file.length() + endBoundaryBytes.length);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("Content-Type", "multipart/form-data; boundary=----WebKitFormBoundaryT1HoybnYeFOGFlBR");
        httpURLConnection.setRequestProperty("Content-Length", String.valueOf(dataBytes.length + file.length() + endBoundaryBytes.length));
        httpURLConnection.setRequestProperty("X-TL-APIKEY", com.bumptech.glide.e.y((Context) this.owner));

        httpURLConnection.setDoOutput(true);
        try {
            OutputStream outputStream = httpURLConnection.getOutputStream();
            try {
                // The file is opened only after the output stream, and the nested finally blocks
                // close the file before the output stream even when a write fails.
                InputStream fileInputStream = new FileInputStream(file);
                try {
                    outputStream.write(dataBytes);

                    byte[] buffer = new byte[1024];
                    int bytesRead;
                    // Copies the file in 1 KB chunks so the whole file is never held in memory.
                    while ((bytesRead = fileInputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, bytesRead);
                    }

                    outputStream.write(endBoundaryBytes);
                } finally {
                    fileInputStream.close();
                }
            } finally {
                outputStream.close();
            }

            // Reading the status happens after the output stream is closed, which completes the
            // request body; the outer finally then disconnects on success and on failure.
            int responseCode = httpURLConnection.getResponseCode();
            if (responseCode < 200 || responseCode > 299) {
                throw new IOException("Upload failed with status " + responseCode);
            }
        } finally {
            httpURLConnection.disconnect();
        }
    }

    /**
     * Sample-table role: reads a stsz-style box from its data, so getFixedSampleSize,
     * getSampleCount and readNextSampleSize then read from the same ParsableByteArray in order.
     */
    public RalvoRioClient(Mp4Box.LeafBox videoAdViewHolder, Format format) {
        ParsableByteArray sampleData = videoAdViewHolder.data;
        this.owner = sampleData;
        // Position 12 skips the 8-byte box header and the 4-byte version and flags, landing on the
        // fixed sample size field.
        sampleData.setPosition(12);
        int sampleSize = ((ParsableByteArray) this.owner).readUnsignedIntToInt();
        if ("audio/raw".equals(format.sampleMimeType)) {
            int pcmFrameSize = BuildVersion.pcmFrameSize(format.pcmEncoding, format.channelCount);
            // For raw audio, a zero size or one that is not a whole number of PCM frames is
            // replaced by the frame size; for example a frame size of 4 and a stsz size of 6 gives
            // 6 % 4 = 2, so 4 is used.
            if (sampleSize == 0 || sampleSize % pcmFrameSize != 0) {
                Trace.warn("BoxParsers", "Audio sample size mismatch. stsd sample size: " + pcmFrameSize + ", stsz sample size: " + sampleSize);
                sampleSize = pcmFrameSize;
            }
        }
        // A zero size after that check means sizes vary per sample, recorded as -1 so
        // readNextSampleSize reads each size from the table.
        this.timeoutMs = sampleSize == 0 ? -1 : sampleSize;
        // The sample count follows the size field directly; after this read the buffer is
        // positioned at the per-sample size entries.
        this.readTimeoutMs = ((ParsableByteArray) this.owner).readUnsignedIntToInt();
    }

    /**
     * Returns the fixed size, or -1 when each sample carries its own size.
     */
    @Override
    public int getFixedSampleSize() {
        return this.timeoutMs;
    }

    /**
     * Returns the count read right after the size field in the constructor.
     */
    @Override
    public int getSampleCount() {
        return this.readTimeoutMs;
    }

    /**
     * Each call with variable sizes consumes the next 4-byte entry, so calls must be made in
     * sample order and at most getSampleCount times; with a fixed size the buffer is not touched.
     */
    @Override
    public int readNextSampleSize() {
        int sampleSize = this.timeoutMs;
        return sampleSize == -1 ? ((ParsableByteArray) this.owner).readUnsignedIntToInt() : sampleSize;
    }

    /**
     * Only valid on an instance from the no-argument constructor, since owner must be a
     * RequestProperties; the snapshot copies the current default headers into each new data
     * source.
     */
    @Override
    public DataSource createDataSource() {
        return new DefaultHttpDataSource.Factory()
                .setConnectTimeoutMs(this.timeoutMs)
                .setReadTimeoutMs(this.readTimeoutMs)
                .setDefaultRequestProperties(((HttpDataSource.RequestProperties) this.owner).getSnapshot())
                .createDataSource();
    }
    /**
     * Posts request as JSON and returns an AppInfo for every entry of scanFiles: cloud results for
     * matched files and benign defaults for the rest. A non-200 final status throws
     * ApkReadException, and a 200 with an empty body returns an empty list.
     */
    public ArrayList queryRalvoRio(String cloudApiUrl, String request, ArrayList scanFiles) throws MalformedURLException, JSONException, ApkReadException {
        Context context = (Context) this.owner;
        ArrayList scanResults = new ArrayList();

        int connectionTimeout = this.timeoutMs;
        int readTimeout = this.readTimeoutMs;
        int responseCode = 0;
        boolean requestTimedOut = false;
        String responseText = null;
        // Three attempts in total; the loop leaves early only when a 200 response with a readable
        // input stream has been read.
        char attempts = 3;

        URL ralvoRioUrl = new URL(cloudApiUrl);
        HttpURLConnection urlConnection = null;
        // Non-200 responses are retried the same way as exceptions, and responseCode keeps the
        // code of the last attempt that got one.
        while (attempts > 0) {
            attempts--;

            try {
                // Drops the previous attempt's connection before opening a new one, so at most one
                // connection is open at a time.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
                urlConnection = (HttpURLConnection) ralvoRioUrl.openConnection();
                // Send data
                urlConnection.setDoOutput(true);
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setRequestProperty("Accept", "application/json");
                urlConnection.setRequestProperty("X-TL-APIKEY", com.bumptech.glide.e.y(context));
                urlConnection.setConnectTimeout(connectionTimeout);
                urlConnection.setReadTimeout(readTimeout);

                // Get the output stream
                OutputStream out = urlConnection.getOutputStream();
                OutputStreamWriter wr = new OutputStreamWriter(out, "UTF-8");
                BufferedWriter bufferedWriter = new BufferedWriter(wr);
                bufferedWriter.write(request);
                // Closing the writer finishes the request body; the status cannot be read before
                // this.
                bufferedWriter.close();
                responseCode = urlConnection.getResponseCode();
                urlConnection.getResponseCode();
                // Get the response message
                urlConnection.getResponseMessage();

                // Only a 200 response is read; other codes leave responseText unchanged and go on
                // to the next attempt.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    InputStream inStream = urlConnection.getInputStream();
                    StringBuffer buffer = new StringBuffer();
                    if (inStream != null) {
                        InputStreamReader iStreamR = new InputStreamReader(inStream);
                        BufferedReader bufferedReader = new BufferedReader(iStreamR);
                        String line;
                        // Continue reading until STREAM is exhausted.
                        while ((line = bufferedReader.readLine()) != null) {
                            buffer.append(line + "\n");
                        }
                        // An empty stream leaves the response null.
                        if (buffer.length() != 0) {
                            responseText = buffer.toString();
                        }
                        // Close the STREAM.
                        inStream.close();
                        bufferedReader.close();
                        // Leaving the loop here keeps responseCode at 200, which the status check
                        // after the loop relies on.
                        break;
                    }
                }
            } catch (IOException e) {
                e.getMessage();
                // Set on any IOException, not only on timeouts, and never reset, so one failed
                // attempt marks the whole call.
                requestTimedOut = true;
            }
        }

        if (urlConnection != null) {
            urlConnection.disconnect();
        }
        // Example: if the first attempt throws and the last returns 500, the flag is set and 500
        // is replaced by 502; if every attempt throws before a status arrives, responseCode is
        // still 0 and also becomes 502.
        if (responseCode != HttpURLConnection.HTTP_OK) {
            if (requestTimedOut) {
                Log.e("TL", "_postJson2TrustLook timeout " + responseCode);
                responseCode = HttpURLConnection.HTTP_BAD_GATEWAY;
            }
            Log.e("TL", "_postJson2TrustLook throw HttpRequestException " + responseCode);
            throw new ApkReadException(responseCode);
        }
        // An empty 200 body skips everything below, so neither the cache clear nor any insert
        // happens and the returned list is empty.
        if (responseText != null) {
            HashMap descriptionMap = new HashMap();
            // Description table source order: the stored preference, then the 0.json asset, then
            // the built-in table when the asset cannot be read.
            String descriptionJson = context.getSharedPreferences("trustlook_ralvorio_sdk_shared_pref", Context.MODE_PRIVATE).getString("desc_content", "");
            if (descriptionJson.equals("")) {
                StringBuilder builder = new StringBuilder();
                AssetManager assetManager = context.getAssets();
                String[] files = null;
                try {
                    files = assetManager.list("");
                    for (String file : files) {
                    }
                } catch (Exception e) {
                    f0_2.e(e, ByteFormatter.newBuilder("getJson listAsset exception: "));
                }
                InputStream in = null;
                BufferedReader reader = null;
                // Asset lines are joined without separators, which is harmless for JSON because
                // line breaks between tokens are only whitespace.
                try {
                    in = assetManager.open("0.json");
                    in.toString();
                    reader = new BufferedReader(new InputStreamReader(in, "utf-8"));
                    reader.toString();
                    String line = "";
                    while ((line = reader.readLine()) != null) {
                        builder.append(line);
                    }
                    reader.close();
                    descriptionJson = builder.toString();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("TL", "getJson IOException: " + e.getMessage());
                    // Built-in description table used when the asset cannot be read
                    descriptionJson = "{\n" +
                            "  \"ver\": 1,\n" +
                            "  \"desc\": {\n" +
                            "    \"0\": {\n" +
                            "      \"name\": \"Android.Benign\",\n" +
                            "      \"desc\": {\n" +
                            "        \"zh\": \"良性\",\n" +
                            "        \"en\": \"Benign app\"\n" +
                            "      },\n" +
                            "      \"cat\": {\n" +
                            "        \"zh\": \"正常\",\n" +
                            "        \"en\": \"Benign\"\n" +
                            "      },\n" +
                            "      \"score\": 0\n" +
                            "    },\n" +
                            "    \"800\": {\n" +
                            "      \"name\": \"Android.Malware.General\",\n" +
                            "      \"desc\": {\n" +
                            "        \"zh\": \"应用可能包含恶意代码, 例如文件或系统损坏或开启后门\",\n" +
                            "        \"en\": \"This app could cause multiple issues like files and system damages or creates backdoor\"\n" +
                            "      },\n" +
                            "      \"cat\": {\n" +
                            "        \"zh\": \"流氓行为\",\n" +
                            "        \"en\": \"Rogue\"\n" +
                            "      },\n" +
                            "      \"score\": 8\n" +
                            "    },\n" +
                            "    \"801\": {\n" +
                            "      \"name\": \"Android.Malware.Trojan\",\n" +
                            "      \"desc\": {\n" +
                            "        \"zh\": \"应用为木马, 控制者可能通过远程C2C服务器发送指令远程控制系统\",\n" +
                            "        \"en\": \"This app could control your device through a C2C server\"\n" +
                            "      },\n" +
                            "      \"cat\": {\n" +
                            "        \"zh\": \"远程控制\",\n" +
                            "        \"en\": \"Remote\"\n" +
                            "      },\n" +
                            "      \"score\": 8\n" +
                            "    },\n" +
                            "    \"802\": {\n" +
                            "      \"name\": \"Android.Malware.Worm\",\n" +
                            "      \"desc\": {\n" +
                            "        \"zh\": \"应用为蠕虫, 可能会造成系统损害并尝试散播到其他装置\",\n" +
                            "        \"en\": \"This app damages system and tries to replicate itself to other devices\"\n" +
                            "      },\n" +
                            "      \"cat\": {\n" +
                            "        \"zh\": \"恶意传播\",\n" +
                            "        \"en\": \"Spread\"\n" +
                            "      },\n" +
                            "      \"score\": 8\n" +
                            "    },\n" +
                            "    \"803\": {\n" +
                            "      \"name\": \"Android.Malware.Ransomware\",\n" +
                            "      \"desc\": {\n" +
                            "        \"zh\": \"应用为勒索软件，加密文件系统或锁屏阻止用户使用直到用户付款\",\n" +
                            "        \"en\": \"This app encrypt the file system or block the user using the system until the ransom is paid\"\n" +
                            "      },\n" +
                            "      \"cat\": {\n" +
                            "        \"zh\": \"诱骗欺诈\",\n" +
                            "        \"en\": \"Fraud\"\n" +
                            "      },\n" +
                            "      \"score\": 8\n" +
                            "    },\n" +
                            "    \"804\": {\n" +
                            "      \"name\": \"Android.Malware.Backdoor\",\n" +
                            "      \"desc\": {\n" +
                            "        \"zh\": \"应用包含后门使用户系统被远程控制，执行系统命令\",\n" +
                            "        \"en\": \"This app contains backdoor that let your device being controlled remotely\"\n" +
                            "      },\n" +
                            "      \"cat\": {\n" +
                            "        \"zh\": \"远程控制\",\n" +
                            "        \"en\": \"Remote\"\n" +
                            "      },\n" +
                            "      \"score\": 8\n" +
                            "    },\n" +
                            "    \"805\": {\n" +
                            "      \"name\": \"Android.Malware.Spyware\",\n" +
                            "      \"desc\": {\n" +
                            "        \"zh\": \"应用可能在后台窃取用户私密信息\",\n" +
                            "        \"en\": \"This app may steal user personal information\"\n" +
                            "      },\n" +
                            "      \"cat\": {\n" +
                            "        \"zh\": \"隐私窃取\",\n" +
                            "        \"en\": \"Privacy\"\n" +
                            "      },\n" +
                            "      \"score\": 8\n" +
                            "    },\n" +
                            "    \"600\": {\n" +
                            "      \"name\": \"Android.PUA.General\",\n" +
                            "      \"desc\": {\n" +
                            "        \"zh\": \"应用可能包含收集用户信息, 扰人广告或引诱付费等行为\",\n" +
                            "        \"en\": \"This app may contain various unwanted behaviors\"\n" +
                            "      },\n" +
                            "      \"cat\": {\n" +
                            "        \"zh\": \"流氓行为\",\n" +
                            "        \"en\": \"Rogue\"\n" +
                            "      },\n" +
                            "      \"score\": 6\n" +
                            "    },\n" +
                            "    \"601\": {\n" +
                            "      \"name\": \"Android.PUA.Riskware\",\n" +
                            "      \"desc\": {\n" +
                            "        \"zh\": \"应用提供的功能可能会对用户造成非预期的影响\",\n" +
                            "        \"en\": \"The features of the app may have potential risks\"\n" +
                            "      },\n" +
                            "      \"cat\": {\n" +
                            "        \"zh\": \"流氓行为\",\n" +
                            "        \"en\": \"Rogue\"\n" +
                            "      },\n" +
                            "      \"score\": 6\n" +
                            "    },\n" +
                            "    \"602\": {\n" +
                            "      \"name\": \"Android.PUA.Tool\",\n" +
                            "      \"desc\": {\n" +
                            "        \"zh\": \"应用为root工具, 可能root系统并取得最高权限\",\n" +
                            "        \"en\": \"This is app will root your system and get root permission\"\n" +
                            "      },\n" +
                            "      \"cat\": {\n" +
                            "        \"zh\": \"系统破坏\",\n" +
                            "        \"en\": \"System\"\n" +
                            "      },\n" +
                            "      \"score\": 6\n" +
                            "    },\n" +
                            "    \"603\": {\n" +
                            "      \"name\": \"Android.PUA.Spyware\",\n" +
                            "      \"desc\": {\n" +
                            "        \"zh\": \"应用可能在后台收集用户信息\",\n" +
                            "        \"en\": \"This app may collect user information\"\n" +
                            "      },\n" +
                            "      \"cat\": {\n" +
                            "        \"zh\": \"隐私窃取\",\n" +
                            "        \"en\": \"Privacy\"\n" +
                            "      },\n" +
                            "      \"score\": 6\n" +
                            "    },\n" +
                            "    \"604\": {\n" +
                            "      \"name\": \"Android.PUA.Hacktool\",\n" +
                            "      \"desc\": {\n" +
                            "        \"zh\": \"应用为黑客工具, 黑客可能透过此应用发起攻击\",\n" +
                            "        \"en\": \"This app is a hacktool that allows the hacker to attack your system\"\n" +
                            "      },\n" +
                            "      \"cat\": {\n" +
                            "        \"zh\": \"系统破坏\",\n" +
                            "        \"en\": \"System\"\n" +
                            "      },\n" +
                            "      \"score\": 6\n" +
                            "    },\n" +
                            "    \"605\": {\n" +
                            "      \"name\": \"Android.PUA.Payware\",\n" +
                            "      \"desc\": {\n" +
                            "        \"zh\": \"应用可能未经受权的情况下向用户收费\",\n" +
                            "        \"en\": \"This app may charge user without consent\"\n" +
                            "      },\n" +
                            "      \"cat\": {\n" +
                            "        \"zh\": \"恶意扣费\",\n" +
                            "        \"en\": \"Payment\"\n" +
                            "      },\n" +
                            "      \"score\": 6\n" +
                            "    },\n" +
                            "    \"606\": {\n" +
                            "      \"name\": \"Android.PUA.Adware\",\n" +
                            "      \"desc\": {\n" +
                            "        \"zh\": \"该应用会在未经受权的情况下恶意推送大量广告而影响正常功能体验\",\n" +
                            "        \"en\": \"This app shows irritating ad frequently\"\n" +
                            "      },\n" +
                            "      \"cat\": {\n" +
                            "        \"zh\": \"资费消耗\",\n" +
                            "        \"en\": \"Expense\"\n" +
                            "      },\n" +
                            "      \"score\": 6\n" +
                            "    },\n" +
                            "    \"-1\": {\n" +
                            "      \"name\": \"Unknown\",\n" +
                            "      \"desc\": {\n" +
                            "        \"zh\": \"暂无描述\",\n" +
                            "        \"en\": \"No description for this family\"\n" +
                            "      },\n" +
                            "      \"cat\": {\n" +
                            "        \"zh\": \"暂无描述\",\n" +
                            "        \"en\": \"Unknown\"\n" +
                            "      },\n" +
                            "      \"score\": 0\n" +
                            "    }\n" +
                            "  }\n" +
                            "}";

                } finally {
                    // Closing the reader also closes the asset stream it wraps, so the stream is
                    // closed directly only when the reader was never created.
                    try {
                        if (reader != null) {
                            reader.close();
                        } else if (in != null) {
                            in.close();
                        }
                    } catch (IOException closeException) {
                        Log.e("TL", "getJson close IOException: " + closeException.getMessage());
                    }
                }

            }
            // Builds a map from family key string to ScanDescription; a parse failure only logs,
            // so the map may be partial or empty.
            try {
                JSONObject descriptionRoot = new JSONObject(descriptionJson);
                JSONObject families = descriptionRoot.optJSONObject("desc");
                Iterator<String> familyKeys = families.keys();
                while (familyKeys.hasNext()) {
                    String fam = familyKeys.next();
                    // Entries that are not objects, or whose name is null or absent, are skipped
                    // rather than failing the whole table.
                    if (!(families.get(fam) instanceof JSONObject)) {
                        continue;
                    }
                    JSONObject obj = (JSONObject) families.get(fam);
                    // After this check name is always present, so the Unknown default below never
                    // applies.
                    if (obj.isNull("name")) {
                        continue;
                    }
                    String name = obj.isNull("name") ? "Unknown" : obj.getString("name");
                    ScanDescription desc = new ScanDescription();
                    desc.name = name;
                    // A missing score becomes -1, but missing desc or cat objects or their zh and
                    // en strings throw JSONException, which ends the loop and keeps only the
                    // families parsed before it.
                    desc.score = obj.isNull("score") ? -1 : obj.getInt("score");
                    JSONObject vdesc = obj.getJSONObject("desc");
                    desc.descZh = vdesc.getString("zh");
                    desc.descEn = vdesc.getString("en");
                    JSONObject vcat = obj.getJSONObject("cat");
                    desc.categoryZh = vcat.getString("zh");
                    desc.categoryEn = vcat.getString("en");
                    descriptionMap.put(fam, desc);
                }
            } catch (JSONException jsonException) {
                // Parsing errors are logged here and not rethrown, so the query still returns
                // results, falling back to defaults where families are missing.
                Log.e("TL", ByteFormatter.newBuilder("loadDescMap JSONException: ").append(jsonException.getMessage()).toString());
            }
            scanResults = new ArrayList();
            ArrayList resultsToSave = new ArrayList();
            JSONObject resultsJson = new JSONObject(responseText);
            // A cc value of 1 clears the whole app info cache before this response's results are
            // inserted, so the cache afterwards holds only what this call saves.
            if (resultsJson.optInt("cc") == 1) {
                ((AppInfoCache) TaggedHolder.getInstance(context).value).clearAppInfoCache();

            }


            // Each entry under pks names one short hash; one entry may match several scanned
            // files, and each match gets its own AppInfo.
            JSONArray jsonArray = resultsJson.optJSONArray("pks");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jobj = jsonArray.getJSONObject(i);
                String md5 = jobj.getString("md5");

                // find all file which have this md5
                ArrayList resultfs = new ArrayList();
                Iterator<ScanFileEntry> fileIterator = scanFiles.iterator();
                while (fileIterator.hasNext()) {
                    ScanFileEntry file = fileIterator.next();
                    // The server answers with a short key made of three slices of the full md5
                    String fmd5 = file.md5.substring(0, 3) + file.md5.substring(15, 17) + file.md5.substring(29, 32);
                    if (fmd5.equalsIgnoreCase(md5)) {
                        file.toString();
                        resultfs.add(file);
                    }
                }

                Iterator<ScanFileEntry> matchIterator = resultfs.iterator();
                while (matchIterator.hasNext()) {
                    ScanFileEntry file = matchIterator.next();
                    try {
                        AppInfo result = new AppInfo(file.packageName, file.md5);
                        result.appName = file.appName;
                        result.path = file.path;
                        result.signature = file.signature;

                        // search score, desc, cat
                        int vid = jobj.isNull("vid") ? -1 : jobj.getInt("vid");

                        // Family lookup by the vid as a string: vid 801 selects the 801 entry, an
                        // absent vid becomes -1, and an unlisted vid such as 999 also falls back
                        // to the -1 entry.
                        ScanDescription desc = (ScanDescription) descriptionMap.get(Integer.toString(vid));
                        // If the -1 entry is missing as well, the null access below throws, the
                        // catch skips this file, and the file is later reported with the benign
                        // defaults.
                        if (desc == null) {
                            desc = (ScanDescription) descriptionMap.get("-1");
                        }
                        result.score = desc.score;
                        result.virusName = desc.name;
                        result.summary = new String[2];
                        result.summary[0] = desc.descZh;
                        result.summary[1] = desc.descEn;
                        result.category = new String[2];
                        result.category[0] = desc.categoryZh;
                        result.category[1] = desc.categoryEn;

                        ArrayList payments = new ArrayList();
                        // Payment risk entries are collected as strings but the list is not stored
                        // on the result.
                        if (!jobj.isNull("paymentrisk")) {
                            JSONArray jArray = jobj.optJSONArray("paymentrisk");
                            if (jArray != null) {
                                for (int j = 0; j < jArray.length(); j++) {
                                    payments.add(jArray.get(j).toString());
                                }
                            }
                        }

                        // Absent up and dp flags count as 0; a present value must be a boolean or
                        // getBoolean throws and the catch skips this file.
                        result.upFlag = jobj.isNull("up") ? 0 : (jobj.getBoolean("up") ? 1 : 0);
                        result.dpFlag = jobj.isNull("dp") ? 0 : (jobj.getBoolean("dp") ? 1 : 0);

                        // Only results without an mi field are written to the cache; all results
                        // are returned either way.
                        if (jobj.isNull("mi")) {
                            resultsToSave.add(result);
                        }

                        scanResults.add(result);
                    } catch (Exception parseException) {
                        // A failure for one file is logged with its short hash and does not stop
                        // the other matches or entries.
                        f0_2.e(parseException, new StringBuilder().append("parseQueryResult exception for ").append(md5).append(" "));
                    }
                }
            }
            // scan inputFiles, check if file is inside scanResults(check md5 value);
            // files without a cloud result are reported as benign
            nextFile:
            for (Object entry : scanFiles) {
                // Scan entries are compared by full md5, case-insensitively; any entry with a
                // cloud result for the same digest is skipped here, including duplicates of that
                // digest.
                ScanFileEntry file = (ScanFileEntry) entry;
                String md5 = file.md5;
                for (Object scanned : scanResults) {
                    if (((AppInfo) scanned).md5.equalsIgnoreCase(md5)) {
                        continue nextFile;
                    }
                }

                AppInfo res = new AppInfo(file.packageName, file.md5);
                res.appName = file.appName;
                res.path = file.path;
                res.signature = file.signature;
                // Benign defaults use score 1 and shared label arrays from FileScanner rather than
                // the description table, and they are always queued for the cache.
                res.score = 1;
                res.virusName = "Android.Benign";
                res.summary = FileScanner.labelsPrimary;
                res.category = FileScanner.labelsFallback;
                scanResults.add(res);
                resultsToSave.add(res);
            }
            try {
                // Cache write errors are logged only, so the caller still gets the full result
                // list when saving fails.
                if (!resultsToSave.isEmpty()) {
                    resultsToSave.size();
                    ((AppInfoCache) TaggedHolder.getInstance(context).value).batchInsertCloudResults(resultsToSave);
                }
            } catch (Exception saveException) {
                Log.e("TL", ByteFormatter.newBuilder("batchUpdateRalvoRioResult exception:").append(saveException.getMessage()).toString());
            }
        }

        // Holds cloud results first, in response order, followed by the benign defaults in
        // scanFiles order.
        return scanResults;
    }
}
