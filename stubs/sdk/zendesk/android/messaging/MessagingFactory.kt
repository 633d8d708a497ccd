// Stand-in for the support-chat SDK's messaging factory type (no registry serves that SDK).
package zendesk.android.messaging

interface MessagingFactory
