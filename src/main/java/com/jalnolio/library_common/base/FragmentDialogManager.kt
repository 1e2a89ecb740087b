/*
 * Tracks shown dialog fragments on one shared stack: show() displays a dialog and then pushes it,
 * remove() dismisses a dialog that is still showing and drops it, and clear() removes every entry.
 */
package com.jalnolio.library_common.base

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import java.util.Stack

class FragmentDialogManager {
  val fragmentStack = Stack<DialogFragment>()


  companion object {
    @get:JvmName("instance")
    val instance:FragmentDialogManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
       FragmentDialogManager()
    }
    fun getInstance(): FragmentDialogManager = instance
  }

  fun isTopFragment(dialog: DialogFragment):Boolean{
    // An empty stack counts as top; otherwise only class names are compared, so a different
    // instance of the same class also matches.
    if (fragmentStack.size == 0) return true
    return fragmentStack.lastElement().javaClass.name == dialog.javaClass.name
  }

  fun show(dialog: DialogFragment, manager: FragmentManager,
           tag:String = dialog.javaClass.name ){
    dialog.show(manager,tag)
    add(dialog)
  }

  fun add(fragment: DialogFragment): Boolean {
    return fragmentStack.add(fragment)
  }

  fun remove(fragment: DialogFragment,isCancle:Boolean = true){
    // With isCancle false the dialog is only dropped from the stack and is left on screen.
    if (isCancle && fragment.dialog != null && fragment.dialog!!.isShowing){
       fragment.dismiss()
    }
    if (fragmentStack.contains(fragment)){
      fragmentStack.remove(fragment)
    }
  }

  fun clear(){
    // iterate over a copy, remove() modifies the stack
    fragmentStack.toList().forEach {
      remove(it)
      }
    }


}
