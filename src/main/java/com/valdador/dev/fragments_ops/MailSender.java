/*
 * Builds and sends plain-text mail for two cases: a restore code to a member and a support message
 * to the administrator. Both public methods only compose the subject and body and pass them to
 * send. send starts a new thread for each mail, builds a JavaMail session from the properties read
 * at that moment, and reports exactly one outcome per call. No state is shared between calls, so
 * several mails may be in flight at once, and a changed property takes effect on the next mail.
 */
package com.valdador.dev.fragments_ops;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Date;
import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Sends the app's plain-text mails over SMTP with JavaMail. The server and the sender account are
 * read from system properties each time a mail is sent:
 * valdador.smtp.host (default smtp.gmail.com), valdador.smtp.port (default 587, STARTTLS on port
 * 587), valdador.smtp.user and valdador.smtp.password (default empty). Login happens only when a
 * user is set; the user is also the From address, or no-reply@localhost when there is none.
 * Sending runs on a background thread and the callback always runs on the main thread.
 */
public class MailSender {

    /**
     * Used when the matching system property is unset.
     */
    private static final String DEFAULT_HOST = "smtp.gmail.com";
    private static final String DEFAULT_PORT = "587";
    /**
     * From address when no SMTP user is configured.
     */
    private static final String FALLBACK_FROM = "no-reply@localhost";

    /**
     * Mails the six-digit password restore code to a member. The code stands alone in the body,
     * so it reads as one run of digits.
     */
    public static void sendSecurityCode(String to, String name, String code, MailCallback callback) {
        String subject = "Valdador - Security code";
        // name and code are joined as given, so a null name reads "Hello null".
        String body = "Hello " + name + ",\n\n"
                + "Your security code to restore your password is:\n\n"
                + code + "\n\n"
                + "Enter this code in the app to set a new password. The code expires after three minutes.\n"
                + "If you did not ask to restore your password, you can ignore this message.\n\n"
                + "Valdador";
        // A null replyTo adds no Reply-To header, so replies go to the From address.
        send(to, null, subject, body, callback);
    }

    /**
     * Mails a member's support message to the administrator. The member's address is the Reply-To,
     * so the administrator's reply goes straight to the member, and it is also written above the
     * message.
     */
    public static void sendEmailSupport(String adminEmail, String userEmail, String title, String body, MailCallback callback) {
        // userEmail also becomes the Reply-To in send, so it must parse as an address or the whole
        // mail fails.
        String text = "Support message from: " + userEmail + "\n\n" + body;
        send(adminEmail, userEmail, title, text, callback);
    }

    private static void send(String to, String replyTo, String subject, String body, MailCallback callback) {
        // Created on the caller's thread but bound to the main looper, so send works when called
        // from any thread.
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String host = System.getProperty("valdador.smtp.host", DEFAULT_HOST);
                    String port = System.getProperty("valdador.smtp.port", DEFAULT_PORT);
                    String user = System.getProperty("valdador.smtp.user", "");
                    String password = System.getProperty("valdador.smtp.password", "");
                    // An empty user, which is the default, means no login and no Authenticator.
                    boolean hasUser = user != null && !user.isEmpty();

                    Properties props = new Properties();
                    props.put("mail.smtp.host", host);
                    props.put("mail.smtp.port", port);
                    // "false" when no user is set, in which case the server must accept mail
                    // without a login.
                    props.put("mail.smtp.auth", String.valueOf(hasUser));
                    // A non-numeric port throws NumberFormatException, which the catch below
                    // reports through onFailure. Only exactly 587 turns on STARTTLS, so a port
                    // such as 465 gets none.
                    if (Integer.parseInt(port.trim()) == 587) {
                        props.put("mail.smtp.starttls.enable", "true");
                    }

                    Session session;
                    if (hasUser) {
                        session = Session.getInstance(props, new Authenticator() {
                            @Override
                            protected PasswordAuthentication getPasswordAuthentication() {
                                // Hands back the user and password read for this mail.
                                return new PasswordAuthentication(user, password);
                            }
                        });
                    } else {
                        session = Session.getInstance(props);
                    }

                    MimeMessage message = new MimeMessage(session);
                    message.setFrom(new InternetAddress(hasUser ? user : FALLBACK_FROM));
                    // parse accepts a comma-separated list, so to may name several recipients. A
                    // malformed address throws before any connection is made.
                    message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to));
                    if (replyTo != null) {
                        message.setReplyTo(InternetAddress.parse(replyTo));
                    }
                    message.setSubject(subject, "UTF-8");
                    message.setText(body, "UTF-8");
                    message.setSentDate(new Date());

                    // Connects, sends and closes in one call, and server errors come back as
                    // exceptions into the catch below.
                    Transport.send(message);

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess();
                        }
                    });
                } catch (Exception e) {
                    // Only the message is logged. The full exception reaches the caller through
                    // onFailure.
                    Log.e("MailSender", "Sending failed: " + e.getMessage());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Must be non-null. Exactly one of its methods is called, on the main thread, after the
     * background work ends.
     */
    public interface MailCallback {
        void onSuccess();

        void onFailure(Exception e);
    }
}
