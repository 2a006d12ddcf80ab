// Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database), which no
// registry here serves and whose server can't be had. It holds the database as a tree in memory, read
// from the JSON file (the Realtime Database's export) that the setting firebase.database.file names,
// and has only the members that the app and FirebaseUI's FirebaseRecyclerAdapter call.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import org.json.JSONObject
import java.io.File
import java.lang.reflect.Modifier
import java.util.TreeMap

/** The setting that names the JSON file the database is read from. */
const val DATABASE_FILE_SETTING = "firebase.database.file"

class FirebaseDatabase private constructor(private val file: String?) {
    /** One listener of one kind: FirebaseUI's array is a value and a child listener at once. */
    private class Registration(val path: List<String>, val value: ValueEventListener?, val child: ChildEventListener?) {
        var last: Any? = Unset
    }

    private object Unset

    /** Maps (key order) down to String, Number or Boolean leaves; a write replaces the maps on its path. */
    private var root: Any? = null
    private var failure: DatabaseError? = null
    private val registrations = mutableListOf<Registration>()
    private val mainThread = Handler(Looper.getMainLooper())

    init {
        try {
            root = tree(JSONObject(File(file!!).readText()))
        } catch (e: Exception) {
            failure = DatabaseError("Can't read the database file $file: $e")
        }
    }

    fun getReference(path: String) = DatabaseReference(this, split(path))

    internal fun listen(path: List<String>, value: ValueEventListener? = null, child: ChildEventListener? = null) {
        val registration = Registration(path, value, child)
        registrations += registration
        mainThread.post {
            val error = failure
            if (error == null) deliver(registration)
            else if (registration in registrations) value?.onCancelled(error) ?: child?.onCancelled(error)
        }
    }

    internal fun unlisten(path: List<String>, value: ValueEventListener? = null, child: ChildEventListener? = null) {
        registrations.removeAll { it.path == path && it.value === value && it.child === child }
    }

    internal fun write(path: List<String>, value: Any?) {
        root = put(root, path, tree(value))
        mainThread.post { if (failure == null) registrations.toList().forEach(::deliver) }
    }

    /** Tells a listener of its location's data when it differs from what the listener saw last. */
    private fun deliver(registration: Registration) {
        val now = at(registration.path)
        val before = registration.last
        if (now == before || registration !in registrations) return
        registration.last = now
        val reference = DatabaseReference(this, registration.path)
        registration.value?.onDataChange(DataSnapshot(reference, now))
        registration.child?.let { listener ->
            val old = before as? Map<*, *> ?: emptyMap<String, Any?>()
            val new = now as? Map<*, *> ?: emptyMap<String, Any?>()
            for ((key, value) in old) if (key !in new) {
                listener.onChildRemoved(DataSnapshot(reference.child(key as String), value))
            }
            var previous: String? = null
            for ((key, value) in new) {
                val snapshot = DataSnapshot(reference.child(key as String), value)
                if (key !in old) listener.onChildAdded(snapshot, previous)
                else if (old[key] != value) listener.onChildChanged(snapshot, previous)
                previous = key
            }
        }
    }

    private fun at(path: List<String>) = path.fold(root) { node, key -> (node as? Map<*, *>)?.get(key) }

    private fun put(node: Any?, path: List<String>, value: Any?): Any? {
        if (path.isEmpty()) return value
        val children = TreeMap<String, Any?>(node as? Map<String, Any?> ?: emptyMap())
        val child = put(children[path[0]], path.drop(1), value)
        if (child == null) children.remove(path[0]) else children[path[0]] = child
        return children.ifEmpty { null }
    }

    /** JSON objects, maps and other objects' fields become maps; null empties a location. */
    private fun tree(value: Any?): Any? = when (value) {
        null, JSONObject.NULL -> null
        is String, is Number, is Boolean -> value
        is JSONObject -> tree(value.keys().asSequence().associateWith { value.get(it) })
        is Map<*, *> -> value.entries.mapNotNull { (key, child) -> tree(child)?.let { key.toString() to it } }
            .toMap(TreeMap()).ifEmpty { null }
        else -> tree(dataFields(value.javaClass).associate { it.name to it.get(value) })
    }

    companion object {
        private var instance: FirebaseDatabase? = null

        /** The database of the file that the setting names now: a new setting reads its file anew. */
        @JvmStatic
        fun getInstance(): FirebaseDatabase {
            val file = System.getProperty(DATABASE_FILE_SETTING)
            return instance?.takeIf { it.file == file } ?: FirebaseDatabase(file).also { instance = it }
        }

        internal fun split(path: String) = path.split('/').filter { it.isNotEmpty() }

        /** The fields that an object's data is written from and read into. */
        internal fun dataFields(type: Class<*>) =
            type.declaredFields.filter { !Modifier.isStatic(it.modifiers) }.onEach { it.isAccessible = true }
    }
}

open class Query internal constructor(internal val database: FirebaseDatabase, internal val path: List<String>) {
    val ref: DatabaseReference get() = DatabaseReference(database, path)

    fun addValueEventListener(listener: ValueEventListener) = listener.also { database.listen(path, value = it) }

    fun addChildEventListener(listener: ChildEventListener) = listener.also { database.listen(path, child = it) }

    fun removeEventListener(listener: ValueEventListener) = database.unlisten(path, value = listener)

    fun removeEventListener(listener: ChildEventListener) = database.unlisten(path, child = listener)
}

class DatabaseReference internal constructor(database: FirebaseDatabase, path: List<String>) : Query(database, path) {
    val key: String? get() = path.lastOrNull()

    fun child(pathString: String) = DatabaseReference(database, path + FirebaseDatabase.split(pathString))

    /** Writes value here (null removes it); the listeners on this location and around it are told. */
    fun setValue(value: Any?) = database.write(path, value)
}

class DataSnapshot internal constructor(val ref: DatabaseReference, private val data: Any?) {
    val key: String? get() = ref.key

    val children: Iterable<DataSnapshot>
        get() = (data as? Map<*, *>).orEmpty().map { (key, value) -> DataSnapshot(ref.child(key as String), value) }

    /** A new T from its no-argument constructor, its fields filled from the same-named children. */
    fun <T> getValue(valueType: Class<T>): T? {
        if (data !is Map<*, *>) return valueType.cast(data)
        val value = valueType.getDeclaredConstructor().newInstance()
        for (field in FirebaseDatabase.dataFields(valueType)) if (field.name in data) {
            val child = data[field.name]
            // A number or boolean child becomes its text in a String field here; the Firebase
            // client instead throws a DatabaseException when a stored number or boolean is read
            // into a String.
            field.set(value, if (field.type == String::class.java) child.toString() else child)
        }
        return value
    }
}

class DatabaseError internal constructor(val message: String) {
    fun toException() = DatabaseException(message)
}

class DatabaseException(message: String) : RuntimeException(message)

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)

    fun onCancelled(error: DatabaseError)
}

interface ChildEventListener {
    fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?)

    fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?)

    fun onChildRemoved(snapshot: DataSnapshot)

    fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?)

    fun onCancelled(error: DatabaseError)
}
