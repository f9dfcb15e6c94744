/*
 * Loads the children of one Realtime Database node page by page. Each child is mapped to the model
 * class T and the growing list goes to a genericAdapter; equality searches return their results
 * through a callback instead. Two paging modes share motherItemList, the lastKey cursor and the
 * isLoading flag. Newest-first starts with loadLast5ItemsForFirstTime and continues through the
 * scroll listener from setupPagination. Oldest-first starts with loadPin, which may put one chosen
 * child at the top, and continues through setupPaginationToFirst. Context is set only in
 * setProgressDialogOps, so it must run before any method that reads or writes encrypted
 * preferences.
 */
package com.valdador.dev.server_ops;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.valdador.dev.CustomProgressDialog;
import com.valdador.dev.adapters.genericAdapter;
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.fragments_ops.SharedPrefEncryptedManager;
import com.valdador.dev.pojos.users;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * T must be a class that DataSnapshot.getValue can map a child onto; a child that maps to null is
 * left out of every list built here.
 */
public class last5ItemsCall<T> {

    Class<T> modelClass;
    genericAdapter<T> adapter;
    FirebaseDatabase database;
    DatabaseReference myRef;
    CustomProgressDialog  progressDialog;
    users user;
    SecureUserManager secureUserManager;
    Context context;
    private FragmentManager fragmentManager;
    /**
     * Cursor used only by the two query helpers at the end of the class. Null means start at the
     * very first or last child; otherwise the page starts after or ends before this key. It is
     * separate from lastKey.
     */
    String key = null;
    /**
     * Page size for fetchFirst5Items and fetchLast5Items, applied through the two query helpers.
     */
    private int LAST_ITEMS_NUM_SHOWED = 6;
    /**
     * Page size for the load methods and both scroll-triggered loads; a page can hold fewer items
     * once skipped keys are dropped.
     */
    private int FIRST_ITEMS_NUM_SHOWED = 5;
    /**
     * Paging cursor shared by both modes. In newest-first mode it holds the oldest key read so
     * far; in oldest-first mode it holds the newest key kept. While it is null, both loadMore
     * methods return without querying.
     */
    private String lastKey = null;
    /**
     * True while a scroll-triggered load is in flight, so a burst of scroll events starts one
     * query. Both the success and the cancel path reset it.
     */
    private boolean isLoading = false;
    /**
     * Accumulated list that the load, loadPin and pagination methods hand to the adapter; its size
     * also decides when the scroll listeners fire.
     */
    private List<T> motherItemList = new ArrayList<>();
    /**
     * Node that every query runs on, except in fetchLast5Items, which takes its own reference.
     */
    private DatabaseReference databaseReference;
    OnLast5ItemsListener listener;
    /**
     * Context is still null after construction, so the preference-reading loads need
     * setProgressDialogOps first.
     */
    public last5ItemsCall(DatabaseReference databaseReference,Class<T> modelClass, genericAdapter<T> adapter) {
        database= FirebaseDatabase.getInstance();
        myRef=database.getReference();
        this.databaseReference=databaseReference;
        this.modelClass=modelClass;
        this.adapter=adapter;

    }
    DB_References ref=new DB_References();
    /**
     * Sets the Context that every SharedPrefEncryptedManager call in this class uses, and caches
     * the user held by SecureUserManager.
     */
    public void setProgressDialogOps(Context context , FragmentManager fragmentManager){
        this.fragmentManager=fragmentManager;
        this.context=context;
        secureUserManager = SecureUserManager.getInstance(context);
        user = secureUserManager.getUser();
        progressDialog=new CustomProgressDialog();
    }

    // Fetch the first items and update the adapter
    public void fetchFirst5Items() {
        // With key null this asks for the first 6 children in ascending key order.
        Query query = getItemsQueryLimitTo_First(databaseReference);
        // Single read with no live updates: later changes to the node show only after another load
        // runs.
        query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                List<T> newItemList = new ArrayList<>();  // List to hold fetched items
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    T item = snapshot.getValue(modelClass);  // Map Firebase data to model class
                    if (item != null) {
                        newItemList.add(item);
                    }
                }

                // Update adapter with the fetched items
                adapter.updateList(newItemList);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // Handle error
                Log.e("FirebaseError", "Failed to load first 5 items: " + databaseError.getMessage());
            }
        });
    }

    // Fetch items from the given reference and update the given adapter
    public void fetchLast5Items(DatabaseReference databaseReference,Class<T> modelClass, genericAdapter<T> adapter) {
        // Uses the parameters, not the fields; the reference, class and adapter passed in shadow
        // the ones given to the constructor. With key null this reads the 6 newest children.
        Query query = getItemsQueryLimitTo_Last(databaseReference);
        query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                List<T> itemList = new ArrayList<>();
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    T item = snapshot.getValue(modelClass);
                    if (item!= null) {
                        itemList.add(item);
                    }
                }

                // Store the key of the first child for pagination
                if (itemList.size() > 0) {
                    // Children arrive in ascending key order, so the first one is the oldest key
                    // of the page. The list is not reversed here, so the adapter shows the oldest
                    // first.
                    lastKey = dataSnapshot.getChildren().iterator().next().getKey();
                }

                // Update adapter with items
                adapter.updateList(itemList);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // Handle error
                Log.e("FirebaseError", "Failed to load last 5 items: " + databaseError.getMessage());
            }
        });
    }

    public void loadLast5ItemsForFirstTime() {
        // Newest five children; the snapshot still lists them oldest to newest, which is why the
        // list is reversed below.
        Query loadLastItemsFromNode = databaseReference.orderByKey().limitToLast(FIRST_ITEMS_NUM_SHOWED);
        // Preferences are read when the call is made, not when the data arrives, so a change
        // between the two does not affect this load.
        String req_id =SharedPrefEncryptedManager.getString(context,"req_id");
        String with_req_id =SharedPrefEncryptedManager.getString(context,"with_req_id");

        loadLastItemsFromNode.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Clearing makes this a full reload, which the blank-text watcher in
                // checkTextChanged relies on.
                motherItemList.clear();
                for (DataSnapshot itemsSnapshot : snapshot.getChildren()) {
                    T val = itemsSnapshot.getValue(modelClass); // Map each child to the model class
                    // Children whose keys match the stored req_id or with_req_id are dropped;
                    // indebted_id is not checked in this mode.
                    if (val != null && req_id.equals(itemsSnapshot.getKey())) {
                        // Skip this item
                    } else if ( val != null && with_req_id.equals(itemsSnapshot.getKey())) {
                        // Skip this item
                    }else  if (val != null) {
                        motherItemList.add(val);
                    }
                }
                // Keep the oldest loaded key for paginating backwards
                if (motherItemList.size() > 0) {
                    // The cursor is the snapshot's first child even if that child was dropped
                    // above, so loadMoreItems starts strictly before it. Example: keys a to g give
                    // the page c to g and lastKey c, shown as g, f, e, d, c.
                    lastKey = snapshot.getChildren().iterator().next().getKey();
                }
                // Reverse to keep the sequence
                Collections.reverse(motherItemList);

                Collections.addAll(motherItemList);

                // Update the adapter
                adapter.updateList(motherItemList);
                // The listener is called only after this load and loadFirst5ItemsForReq, never
                // after a scroll-triggered page.
                if (listener != null) {
                    listener.onLast5ItemsTriggered();
                }
            }
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Log.e("Firebase", "Error: " + error.getMessage());
            }
        });
    }
    public void loadFirst5ItemsForReq() {
        // First five children in ascending key order; this mode does not reverse, so the oldest is
        // shown first.
        Query loadLastItemsFromNode = databaseReference.orderByKey().limitToFirst(FIRST_ITEMS_NUM_SHOWED);
        String req_id =SharedPrefEncryptedManager.getString(context,"req_id");
        String with_req_id =SharedPrefEncryptedManager.getString(context,"with_req_id");
        String indebted_id =SharedPrefEncryptedManager.getString(context,"indebted_id");

        loadLastItemsFromNode.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // motherItemList is not cleared, so a child pinned by loadPin stays at index 0 and
                // this page follows it. lastKey moves to each kept key, ending at the newest one
                // kept. Example: keys a to e with req_id c give c, a, b, d, e and lastKey e.
                for (DataSnapshot itemsSnapshot : snapshot.getChildren()) {
                    T val = itemsSnapshot.getValue(modelClass); // Map each child to the model class
                    String id=itemsSnapshot.getKey();
                    if (val != null && req_id.equals(id)) {

                        // Skip this item
                    } else if ( val != null && with_req_id.equals(id)) {
                        // Skip this item
                    }else if (val != null && indebted_id.equals(id)) {
                        // Skip this item
                    }else  if (val != null) {
                        motherItemList.add(val);
                        lastKey = id;
                    }
                }
                Collections.addAll(motherItemList);
                // Update the adapter
                adapter.updateList(motherItemList);
                if (listener != null) {
                    listener.onLast5ItemsTriggered();
                }
            }
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Log.e("Firebase", "Error: " + error.getMessage());
            }
        });
    }

    /**
     * obj_id is the key of the child to show first, and isClear empties motherItemList before
     * anything is added. currentFragment "1", "2" or "3" picks which stored key to wipe if that
     * child no longer exists. The whole node is read once to check for and fetch that child.
     */
    public void loadPin(String obj_id,boolean isClear,String currentFragment){
        if (isClear){
            // Cleared at once, before the query returns.
            motherItemList.clear();
        }
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // The stored key points to a child that is gone, so it is blanked for that screen
                // and later loads stop skipping it. Any other currentFragment value leaves
                // preferences unchanged.
                if (!snapshot.hasChild(obj_id) && !obj_id.equals("")) {
                    if (currentFragment.equals("1")) {
                        SharedPrefEncryptedManager.setString(context, "req_id", "");
                    } else if (currentFragment.equals("2")) {
                        SharedPrefEncryptedManager.setString(context, "with_req_id", "");
                    } else if (currentFragment.equals("3")) {
                        SharedPrefEncryptedManager.setString(context, "indebted_id", "");
                    }
                } else if(!obj_id.equals("")){
                    T val = snapshot.child(obj_id).getValue(modelClass);
                    motherItemList.add(val);
                }
                // Runs in every branch, so the first page always loads after the pin step and
                // lands after the pin in the list.
                loadFirst5ItemsForReq();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Log.e("Firebase", "Error: " + databaseError.getMessage());
            }
        });
    }

    private void loadMoreItems() {
        // No cursor yet means there is no page to continue from.
        if (lastKey == null) return;

        isLoading = true;
        // Five keys just before the cursor. Continuing the example, lastKey c gives a and b, sets
        // lastKey to a and appends b, a. The next call ends before a, returns nothing and leaves
        // the list unchanged. Stored keys are not skipped here.
        Query query = databaseReference.orderByKey().endBefore(lastKey).limitToLast(FIRST_ITEMS_NUM_SHOWED);

        query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                List<T> newItems = new ArrayList<>();
                for (DataSnapshot itemSnapshot : snapshot.getChildren()) {
                    T val = itemSnapshot.getValue(modelClass);
                    if (val != null) {
                        newItems.add(val);
                    }
                }
                // Reverse the new items
                if (newItems.size() > 0) {
                    // The first snapshot child is the oldest key of this page and becomes the next
                    // cursor.
                    lastKey = snapshot.getChildren().iterator().next().getKey();

                    Collections.reverse(newItems);
                    Collections.addAll(newItems);

                    motherItemList.addAll(newItems);
                    adapter.updateList(motherItemList);
                }
                // Reset even on an empty page so later scrolls can query again.
                isLoading = false;
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                isLoading = false;
                Log.e("Firebase", "Error: " + error.getMessage());
            }
        });
    }

    private void loadMoreFirstItems() {
        if (lastKey == null) return;

        isLoading = true;
        String req_id =SharedPrefEncryptedManager.getString(context,"req_id");
        String with_req_id =SharedPrefEncryptedManager.getString(context,"with_req_id");
        String indebted_id =SharedPrefEncryptedManager.getString(context,"indebted_id");
        // Adjust the query to fetch items after the lastKey
        Query query = databaseReference.orderByKey().startAfter( lastKey).limitToFirst(FIRST_ITEMS_NUM_SHOWED);

        // Keys after the newest kept key, oldest first, with the same three stored keys dropped as
        // in loadFirst5ItemsForReq. Example: lastKey e with keys f to k gives f to j and lastKey
        // j.
        query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                List<T> newItems = new ArrayList<>();
                for (DataSnapshot itemSnapshot : snapshot.getChildren()) {
                    T val = itemSnapshot.getValue(modelClass);
                    String id=itemSnapshot.getKey();
                    if (val != null && req_id.equals(id)) {
                        // Skip this item
                    } else if ( val != null && with_req_id.equals(id)) {
                        // Skip this item
                    }else if (val != null && indebted_id.equals(id)) {
                        // Skip this item
                    }else  if (val != null) {
                        newItems.add(val);
                        // lastKey advances only on kept keys; if every child in a page is dropped
                        // or maps to null, it stays where it was.
                        lastKey = id;
                    }
                }
                if (newItems.size() > 0) {
                    Collections.addAll(newItems);

                    motherItemList.addAll(newItems);
                    adapter.updateList(motherItemList);
                }
                isLoading = false;
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                isLoading = false;
                Log.e("Firebase", "Error: " + error.getMessage());
            }
        });
    }


    public void setupPagination(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Fires when the last row is fully visible, measured against motherItemList, so
                // the adapter's list and motherItemList should match in size. The cast needs a
                // LinearLayoutManager on the RecyclerView.
                if (!isLoading && layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == motherItemList.size() - 1) {
                    loadMoreItems();
                }
            }
        });
    }
    public void setupPaginationToFirst(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Same trigger as setupPagination but continues oldest-first. Attach only one of
                // the two listeners to a list, since both read and move the same lastKey.
                if (!isLoading && layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == motherItemList.size() - 1) {
                    loadMoreFirstItems();
                }
            }
        });
    }

    /**
     * listKey goes through Double.parseDouble, so non-numeric text throws NumberFormatException
     * before any query, and the match is against numeric child values. The modelClass parameter,
     * not the field, maps results. Results go only to the listener, never to the adapter or
     * motherItemList.
     */
    public void searchItemsInNodeByInt(String MODEL_CLASS_DB_KEY_IN_CHILD, String listKey,
                                       Class<T> modelClass, final OnDataRetrievedListener<T> listener) {
        // Query Firebase database
        databaseReference.orderByChild(MODEL_CLASS_DB_KEY_IN_CHILD).equalTo(Double.parseDouble(listKey))
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        List<T> items = new ArrayList<>();
                        int i=0;
                        // All matches share the same child value, so they come in key order; i
                        // only numbers the debug log lines.
                        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                            T item = snapshot.getValue(modelClass); // Map the snapshot to the model class

                            if (item != null) {
                                i=i+1;
                                items.add(item);
                                Log.d("item","item"+i+" - "+item);
                            }
                        }
                        listener.onDataRetrieved(items); // Notify listener with the retrieved items

                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                        listener.onError(databaseError.getMessage()); // Notify listener of the error
                    }
                });
    }
    /**
     * Same as searchItemsInNodeByInt but matches the child value as a string, so a value stored as
     * a number does not match its text form.
     */
    public void searchItemsInNodeByString(String MODEL_CLASS_DB_KEY_IN_CHILD, String listKey,
                                       Class<T> modelClass, final OnDataRetrievedListener<T> listener) {
        // Query Firebase database
        databaseReference.orderByChild(MODEL_CLASS_DB_KEY_IN_CHILD).equalTo(listKey)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        List<T> items = new ArrayList<>();
                        int i=0;
                        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                            T item = snapshot.getValue(modelClass); // Map the snapshot to the model class

                            if (item != null) {
                                i=i+1;
                                items.add(item);
                                Log.d("item","item"+i+" - "+item);
                            }
                        }
                        listener.onDataRetrieved(items); // Notify listener with the retrieved items

                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                        listener.onError(databaseError.getMessage()); // Notify listener of the error
                    }
                });
    }
    /**
     * Runs the same query and delivery as searchItemsInNodeByString.
     */
    public void searchItemsInNodeByStringFirstToLastOrder(String MODEL_CLASS_DB_KEY_IN_CHILD, String listKey,
                                          Class<T> modelClass, final OnDataRetrievedListener<T> listener) {
        // Query Firebase database
        databaseReference.orderByChild(MODEL_CLASS_DB_KEY_IN_CHILD).equalTo(listKey)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        List<T> items = new ArrayList<>();
                        int i=0;
                        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                            T item = snapshot.getValue(modelClass); // Map the snapshot to the model class

                            if (item != null) {
                                i=i+1;
                                items.add(item);
                                Log.d("item","item"+i+" - "+item);
                            }
                        }
                        listener.onDataRetrieved(items); // Notify listener with the retrieved items

                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                        listener.onError(databaseError.getMessage()); // Notify listener of the error
                    }
                });
    }
    // Interface for the data retrieved
    public interface OnDataRetrievedListener<T> {
        void onDataRetrieved(List<T> items); // Callback when data is successfully retrieved
        void onError(String message); // Callback when there’s an error
    }
    public void checkTextChanged( EditText editText){
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit that leaves the field empty or only spaces reloads the newest page
                // from scratch; any other text does nothing here.
                if (editText.getText().toString().trim().equals("")){
                   loadLast5ItemsForFirstTime();
                }
            }
        });
    }
    public void checkTextChangedFirstToLastOrder( EditText editText,String currentFragment){
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // On blank text the oldest-first list is rebuilt: loadPin clears it, re-pins the
                // child stored under req_id and reloads the first page, with currentFragment
                // passed through.
                if (editText.getText().toString().trim().equals("")){
                    String req_id =SharedPrefEncryptedManager.getString(context,"req_id");
                     loadPin(req_id,true,currentFragment);
                }
            }
        });
    }

    public void setLast5ItemsListener(OnLast5ItemsListener listener) {
        this.listener = listener;
    }
    // Interface for callback
    public interface OnLast5ItemsListener {
        void onLast5ItemsTriggered();
    }

    /**
     * Query for fetchFirst5Items: the first 6 keys, or the first 6 after key when key is set;
     * startAfter leaves key itself out.
     */
    private Query getItemsQueryLimitTo_First(DatabaseReference databaseReference) {
        Query myItemsQuery;
        if (key == null) {
            myItemsQuery = databaseReference.orderByKey()
                    .limitToFirst(LAST_ITEMS_NUM_SHOWED);
        } else {
            myItemsQuery = databaseReference.orderByKey()
                    .startAfter(key)
                    .limitToFirst(LAST_ITEMS_NUM_SHOWED);
        }
        return myItemsQuery;
    }
    /**
     * Query for fetchLast5Items: the last 6 keys, or the last 6 before key when key is set;
     * endBefore leaves key itself out.
     */
    private Query getItemsQueryLimitTo_Last(DatabaseReference databaseReference) {
        Query myItemsQuery;
        if (key == null) {
            myItemsQuery = databaseReference.orderByKey()
                    .limitToLast(LAST_ITEMS_NUM_SHOWED);
        } else {
            myItemsQuery = databaseReference.orderByKey()
                    .endBefore(key)
                    .limitToLast(LAST_ITEMS_NUM_SHOWED);
        }
        return myItemsQuery;
    }

}
