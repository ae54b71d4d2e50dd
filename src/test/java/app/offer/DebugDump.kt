package app.offer

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

// TEMPORARY DEBUG (cards helper) - remove
object DebugDump {
    fun dump() {
        val g = Class.forName("android.view.WindowManagerGlobal")
        val inst = g.getMethod("getInstance").invoke(null)
        val f = g.getDeclaredField("mViews"); f.isAccessible = true
        @Suppress("UNCHECKED_CAST")
        val views = f.get(inst) as List<View>
        System.err.println("=== DEBUG DUMP: ${views.size} windows")
        views.forEach { tree(it, "") }
    }
    private fun tree(v: View, indent: String) {
        val id = try { if (v.id != View.NO_ID) v.resources.getResourceEntryName(v.id) else "" } catch (e: Exception) { "#" + v.id }
        val text = (v as? TextView)?.text?.toString()?.let { " \"$it\"" } ?: ""
        val vis = when (v.visibility) { View.VISIBLE -> ""; View.GONE -> " GONE"; else -> " INVISIBLE" }
        System.err.println("$indent${v.javaClass.simpleName} $id$vis$text ${v.width}x${v.height}" + ((v as? androidx.recyclerview.widget.RecyclerView)?.adapter?.let { " items=" + it.itemCount } ?: ""))
        if (v is ViewGroup) for (i in 0 until v.childCount) tree(v.getChildAt(i), "$indent  ")
    }
}
