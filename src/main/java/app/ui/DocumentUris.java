/*
 * Static pass-throughs to DocumentsContract for building document and tree URIs, reading a tree's
 * document id, and creating or renaming documents through a ContentResolver. Each method returns
 * the platform result unchanged.
 */
package app.ui;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.io.FileNotFoundException;

public class DocumentUris {
	/**
	 * The tree variants build URIs under a granted tree URI, so access comes from that tree's
	 * permission grant.
	 */
	public static Uri buildDocumentUriUsingTree(Uri treeUri, String documentId) {
        return DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId);
    }
	public static Uri buildChildDocumentsUriUsingTree(Uri treeUri, String documentId) {
        return DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, documentId);
    }
	public static String getTreeDocumentId(Uri documentUri) {
        return DocumentsContract.getTreeDocumentId(documentUri);
    }
	
	/**
	 * Returns the URI the provider reports after the rename. FileNotFoundException from the
	 * provider propagates to the caller.
	 */
	public static Uri renameDocument(ContentResolver contentResolver,Uri sourceDocumentUri,String displayName) throws FileNotFoundException {
	        return DocumentsContract.renameDocument(contentResolver,sourceDocumentUri,displayName);
		}
	
public static Uri buildChildDocumentsUri(String authority,
            String parentDocumentId) {
			return DocumentsContract.buildChildDocumentsUri(authority,parentDocumentId);
		}
		
	public static Uri buildTreeDocumentUri(String authority,String documentId) {
		return DocumentsContract.buildTreeDocumentUri(authority,documentId);
	}
	/**
	 * Returns the new document's URI as the provider reports it.
	 */
	public static Uri createDocument(ContentResolver contentResolver, Uri documentUri, String mimeType, String displayName) throws FileNotFoundException {
        return DocumentsContract.createDocument(contentResolver, documentUri, mimeType, displayName);
    }
	}
