/*
 * Plain holder for one attachment, given as a File, a byte array and/or a Uri, plus a label, flags
 * and an OkHttp MediaType. Every value is fixed by the constructor. The getters for enabled, order
 * and priority swap a null for a default and store that default.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.e;

import android.net.Uri;

import okhttp3.MediaType;

import java.io.File;

public class FileAttachment {
    private File file;
    private byte[] bytes;
    private Uri uri;
    private Boolean enabled;
    private String label;
    /**
     * Holds an OkHttp MediaType despite its name; getCallback returns it unchanged.
     */
    private MediaType callback;
    private Integer order;
    private Integer priority;
    
    /**
     * The MediaType comes last here although it is declared before order and priority, so callers
     * must pass arguments in this order.
     */
    public FileAttachment(File file, byte[] bytes, Uri uri, Boolean enabled,
                          String label, Integer order, Integer priority, MediaType callback) {
        this.file = file;
        this.bytes = bytes;
        this.uri = uri;
        this.enabled = enabled;
        this.label = label;
        this.order = order;
        this.priority = priority;
        this.callback = callback;
    }
    
    public byte[] getBytes() {
        return bytes;
    }
    
    public Boolean getEnabled() {
        // A null flag becomes false and is written back, so later calls skip the check.
        if(enabled == null)
            enabled = false;
        return enabled;
    }
    
    public String getLabel() {
        return label;
    }
    
    public Integer getOrder() {
        // A null order becomes 0 and is kept. Callers therefore never get null, but cannot tell an
        // unset order from an explicit 0.
        if (order == null)
            order = 0;
        return order;
    }
    
    public Integer getPriority() {
        // Same rule as getOrder: a null priority is stored and returned as 0.
        if(priority == null)
            priority = 0;
        return priority;
    }
    
    public MediaType getCallback() {
        return callback;
    }
    
    public File getFile() {
        return file;
    }
}
