// Stand-in for the fabric API attachment sync predicate.
package net.fabricmc.fabric.api.attachment.v1;

public interface AttachmentSyncPredicate {
    static AttachmentSyncPredicate targetOnly() {
        return new AttachmentSyncPredicate() {};
    }
}
