/*
 * Keeps one TimingTracker per URL string in a static map and stamps it as an HTTP call moves
 * through its phases. start must run first for a URL: it creates the tracker, pulls a numeric
 * value out of one token of the URL, and replaces any earlier tracker stored under the same key.
 * Each phase method after that looks the tracker up by the same string and calls a single mark
 * method on it. If start was never called for that URL, the phase method does nothing. Every
 * method also measures its own running time and prints that time only when it exceeds a fixed
 * limit.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import com.syvetor.vipgift.StringDecoder;

public class TimingRegistry {
    /**
     * Shared by all callers and keyed by the exact URL string, so the phase methods must receive a
     * string identical to the one given to start. It is a plain HashMap with no locking. Entries
     * are only added or replaced here, never removed.
     */
    private static Map<String,TimingTracker> timings = new HashMap<String, TimingTracker>();
    /**
     * Creates and registers a fresh tracker for url, replacing any existing one. Calling start
     * twice for the same URL therefore discards every mark already recorded for it.
     */
    public static void start(String url){
        long currentTimeMillis = System.currentTimeMillis();
        TimingTracker tracker = new TimingTracker();
        long valueTime = 0;
        // The third argument is false, so the delimiter characters are dropped and only the text
        // between them comes back as tokens.
        StringTokenizer splitter = new StringTokenizer(url, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // The first token with the prefix holds the value; if it is not a number the value stays 0
        while (splitter.hasMoreTokens()) {
            String part = splitter.nextToken();
            // Only the first matching token is examined: both the success path and the failure
            // path break out of the loop. A later token with the same prefix is ignored even when
            // the first one fails to parse.
            if ((part != null) && (part.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))))
            {
                try {
                    // replace strips every occurrence of the decoded text, not only the leading
                    // one, before parsing. For example, a remainder of "1500" saves 1500, while a
                    // remainder of "15a" makes parseLong throw, leaving valueTime at 0.
                    String valueString = part.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    valueTime = Long.parseLong(valueString);
                    break;
                }
                catch (Exception e) {
                    break;
                }
            }

        }
        // Stored even when no token matched, so every tracker carries a number, 0 by default.
        tracker.setSavedValue(valueTime);
        timings.put(url, tracker);
        // Milliseconds spent inside this method. It is compared with a fixed limit and printed
        // with a decoded suffix only when it is larger. Every method below repeats this same
        // measure-and-compare step.
        long treatTime = System.currentTimeMillis() - currentTimeMillis;
      if (treatTime > 1666765913220L)
          System.out.println(treatTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the tracker registered by start, or null when start never ran for this exact string.
     * The object comes straight from the map, so later marks on it are visible to the caller.
     */
    public static TimingTracker get(String url){
        long currentTimeMillis = System.currentTimeMillis();
        TimingTracker tracker = timings.get(url);
        long treatTime = System.currentTimeMillis() - currentTimeMillis;
        if (treatTime > 1666765913220L)
            System.out.println(treatTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tracker;
    }

    /**
     * Each phase method from here on has the same shape: look the tracker up, mark it if present,
     * and otherwise skip silently. This one records the start time of the whole call.
     */
    public static void callStart(String url){
        long currentTimeMillis = System.currentTimeMillis();
        TimingTracker tracker = timings.get(url);
        if(tracker!=null){
            tracker.markStartTime();
        }
        long treatTime = System.currentTimeMillis() - currentTimeMillis;
        if (treatTime > 1666765913220L)
            System.out.println(treatTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The DNS lookup uses the tracker's first begin/finish pair; dnsEnd below closes it.
     */
    public static void dnsStart(String url){
        long currentTimeMillis = System.currentTimeMillis();
        TimingTracker tracker = timings.get(url);
        if(tracker!=null){
            tracker.markFirstBegin();
        }
        long treatTime = System.currentTimeMillis() - currentTimeMillis;
        if (treatTime > 1666765913220L)
            System.out.println(treatTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    public static void dnsEnd(String url){
        long currentTimeMillis = System.currentTimeMillis();
        TimingTracker tracker = timings.get(url);
        if(tracker!=null){
            tracker.markFirstFinish();
        }
        long treatTime = System.currentTimeMillis() - currentTimeMillis;
        if (treatTime > 1666765913220L)
            System.out.println(treatTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Connection setup uses the second pair. This method opens it, and connectEnd further down
     * closes it.
     */
    public static void connectStart(String url){
        long currentTimeMillis = System.currentTimeMillis();
        TimingTracker tracker = timings.get(url);
        if(tracker!=null){
            tracker.markSecondBegin();
        }
        long treatTime = System.currentTimeMillis() - currentTimeMillis;
        if (treatTime > 1666765913220L)
            System.out.println(treatTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * The secure handshake uses the third pair. OkHttp reports it between connectStart and
     * connectEnd, so this interval falls inside the second pair.
     */
    public static void secureConnectStart(String url){
        long currentTimeMillis = System.currentTimeMillis();
        TimingTracker tracker = timings.get(url);
        if(tracker!=null){
            tracker.markThirdBegin();
        }
        long treatTime = System.currentTimeMillis() - currentTimeMillis;
        if (treatTime > 1666765913220L)
            System.out.println(treatTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    public static void secureConnectEnd(String url){
        long currentTimeMillis = System.currentTimeMillis();
        TimingTracker tracker = timings.get(url);
        if(tracker!=null){
            tracker.markThirdFinish();
        }
        long treatTime = System.currentTimeMillis() - currentTimeMillis;
        if (treatTime > 1666765913220L)
            System.out.println(treatTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Closes the second pair. It sits after the secure-connect methods, matching the order in
     * which the events arrive.
     */
    public static void connectEnd(String url){
        long currentTimeMillis = System.currentTimeMillis();
        TimingTracker tracker = timings.get(url);
        if(tracker!=null){
            tracker.markSecondFinish();
        }
        long treatTime = System.currentTimeMillis() - currentTimeMillis;
        if (treatTime > 1666765913220L)
            System.out.println(treatTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Request headers use the fourth pair, closed by requestHeadersEnd.
     */
    public static void requestHeadersStart(String url){
        long currentTimeMillis = System.currentTimeMillis();
        TimingTracker tracker = timings.get(url);
        if(tracker!=null){
            tracker.markFourthBegin();
        }
        long treatTime = System.currentTimeMillis() - currentTimeMillis;
        if (treatTime > 1666765913220L)
            System.out.println(treatTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void requestHeadersEnd(String url){
        long currentTimeMillis = System.currentTimeMillis();
        TimingTracker tracker = timings.get(url);
        if(tracker!=null){
            tracker.markFourthFinish();
        }
        long treatTime = System.currentTimeMillis() - currentTimeMillis;
        if (treatTime > 1666765913220L)
            System.out.println(treatTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The request body uses the fifth pair. This is marked only if the caller forwards body
     * events, which happens only for requests that have a body.
     */
    public static void requestBodyStart(String url){
        long currentTimeMillis = System.currentTimeMillis();
        TimingTracker tracker = timings.get(url);
        if(tracker!=null){
            tracker.markFifthBegin();
        }
        long treatTime = System.currentTimeMillis() - currentTimeMillis;
        if (treatTime > 1666765913220L)
            System.out.println(treatTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void requestBodyEnd(String url){
        long currentTimeMillis = System.currentTimeMillis();
        TimingTracker tracker = timings.get(url);
        if(tracker!=null){
            tracker.markFifthFinish();
        }
        long treatTime = System.currentTimeMillis() - currentTimeMillis;
        if (treatTime > 1666765913220L)
            System.out.println(treatTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Response headers use the sixth pair, closed by responseHeadersEnd.
     */
    public static void responseHeadersStart(String url){
        long currentTimeMillis = System.currentTimeMillis();
        TimingTracker tracker = timings.get(url);
        if(tracker!=null){
            tracker.markSixthBegin();
        }
        long treatTime = System.currentTimeMillis() - currentTimeMillis;
        if (treatTime > 1666765913220L)
            System.out.println(treatTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void responseHeadersEnd(String url){
        long currentTimeMillis = System.currentTimeMillis();
        TimingTracker tracker = timings.get(url);
        if(tracker!=null){
            tracker.markSixthFinish();
        }
        long treatTime = System.currentTimeMillis() - currentTimeMillis;
        if (treatTime > 1666765913220L)
            System.out.println(treatTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The response body uses the seventh pair, closed by responseBodyEnd.
     */
    public static void responseBodyStart(String url){
        long currentTimeMillis = System.currentTimeMillis();
        TimingTracker tracker = timings.get(url);
        if(tracker!=null){
            tracker.markSeventhBegin();
        }
        long treatTime = System.currentTimeMillis() - currentTimeMillis;
        if (treatTime > 1666765913220L)
            System.out.println(treatTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void responseBodyEnd(String url){
        long currentTimeMillis = System.currentTimeMillis();
        TimingTracker tracker = timings.get(url);
        if(tracker!=null){
            tracker.markSeventhFinish();
        }
        long treatTime = System.currentTimeMillis() - currentTimeMillis;
        if (treatTime > 1666765913220L)
            System.out.println(treatTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Marks the end time of a call that completed normally.
     */
    public static void callEnd(String url){
        long currentTimeMillis = System.currentTimeMillis();
        TimingTracker tracker = timings.get(url);
        if(tracker!=null){
            tracker.markEndTime();
        }
        long treatTime = System.currentTimeMillis() - currentTimeMillis;
        if (treatTime > 1666765913220L)
            System.out.println(treatTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A failure is recorded through markLastTime rather than markEndTime, so completion and
     * failure reach the tracker through different calls.
     */
    public static void callFailed(String url){
        long currentTimeMillis = System.currentTimeMillis();
        TimingTracker tracker = timings.get(url);
        if(tracker!=null){
            tracker.markLastTime();
        }
        long treatTime = System.currentTimeMillis() - currentTimeMillis;
        if (treatTime > 1666765913220L)
            System.out.println(treatTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
