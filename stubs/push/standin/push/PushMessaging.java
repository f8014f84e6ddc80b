// Stand-in for the push-messaging service (Firebase Cloud Messaging) that firebasemessaging
// subscribes to. It keeps the one subscription; a test or the launcher delivers messages with deliver.
package standin.push;

import anywheresoftware.b4a.BA;

public final class PushMessaging {
	private static BA subscriberBA;
	private static String eventName = "";
	private static String topic = "";

	private PushMessaging() {
	}

	/**
	 * Subscribes ba to the messages for topic (the user name). They arrive as the event
	 * <eventName>_messagearrived(id, title, body). A new subscription replaces the earlier one.
	 */
	public static synchronized void SubscribeToTopic(BA ba, String eventName, String topic) {
		subscriberBA = ba;
		PushMessaging.eventName = eventName;
		PushMessaging.topic = topic;
	}

	/** Ends the subscription: no message is delivered until the next one. */
	public static synchronized void Unsubscribe() {
		subscriberBA = null;
		topic = "";
	}

	/** The subscribed topic, or "" when there is none. */
	public static synchronized String getTopic() {
		return topic;
	}

	/**
	 * Sends a message to the subscriber of topic; it runs on the main thread once the looper gets
	 * to it. Returns false when nobody is subscribed to topic.
	 */
	public static synchronized boolean deliver(String topic, String id, String title, String body) {
		if (subscriberBA == null || !PushMessaging.topic.equals(topic))
			return false;
		subscriberBA.raiseEventFromUI(null, eventName + "_messagearrived", id, title, body);
		return true;
	}
}
