/*
 * Lets the user pick a quantity with a spinner and, on OK, passes the product code and that
 * quantity to ordinaProd on the GestoreMagazzino instance. If ordinaProd throws
 * ExceptionNegativeNumber an error dialog appears and the frame stays open; otherwise it closes
 * and a fresh GestioneMagazzino opens, reloading the list.
 */
package view.magazzino;

import control.GestoreMagazzino;

import exception.ExceptionNegativeNumber;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;

/**
 * Classe che mostra la GUI per l'ordinazione di un prodotto al magazzino (selezionando la quantità)
 * dal codice del prodotto
 */
public class OrdinaFrame extends JFrame{
	
	private static final long serialVersionUID = 1L;
	int code;
	private JLabel title;
	int qty;
	
	public OrdinaFrame(int codice) {
		code=codice;
		
		setResizable(false);
		setTitle("ORDINE");
		// Closing from the title bar exits the application.
		setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		setBounds(100, 100, 500, 400);
		JPanel contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		contentPane.setLayout(null);
		title = new JLabel("SELEZIONA QUANTITA DA ORDINARE");
		title.setBounds(150, 30, 300, 54);
		contentPane.add(title);
		final JSpinner spinner=new JSpinner();
		// Starts at 1 with no bounds, so zero or negative values can be chosen and are left to the
		// exception handling below.
		spinner.setValue(new Integer(1));
		spinner.setBounds(150,100,200,54);
		contentPane.add(spinner);	

		JButton btnOk=new JButton("OK");
		try{
			btnOk.addMouseListener(new MouseAdapter(){
				@Override
				public void mouseClicked(MouseEvent e) {
					try {
					
						// The (int) cast unboxes the spinner's Integer value.
						qty=(int)spinner.getValue();
						GestoreMagazzino.daiIstanza().ordinaProd(codice, qty);
						
					} catch (ExceptionNegativeNumber e1) {
						JOptionPane.showMessageDialog(OrdinaFrame.this,"Per ordinare un prodotto devi inserire un numero positivo!");
						return;
					}
					// Reached only when ordinaProd returned normally; this frame is disposed
					// before the list screen is rebuilt.
					chiudi();
					GestioneMagazzino gM=new GestioneMagazzino();
					gM.setVisible(true);
				}
			});
		}catch(Exception e){
			e.printStackTrace();
		}

		btnOk.setBounds(150, 200, 200, 54);
		contentPane.add(btnOk);	
		
	}
	public void chiudi() {
		this.setVisible(false);
		this.dispose();
	}
}
